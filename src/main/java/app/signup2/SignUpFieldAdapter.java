/*
 * Shows a list of sign-up Field objects in a RecyclerView, one row per field. Each row's layout
 * switches between a mobile-number input, a dropdown and a plain text input, depending on the
 * field. Edits go back into the shared fields list: typed text through FieldTextWatcher, and
 * dropdown picks through showDropdown and DropdownItemClickListener. Holders are recycled, so
 * onBindViewHolder swaps each EditText's watcher and hides the views the other row kinds use. This
 * keeps a reused row from writing into its previous field. The country shown for mobile numbers is
 * read from shared preferences on every bind.
 */
package app.signup2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.Country;
import com.pririnex.daldazo.models.location.Field;

import app.menu2.ViewBindingUtil;

import app.customize.ClickDispatcher;

import db.CategorySelectListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.databinding.MobileInputBase;

import app.AppUtils;

import app.clicks.SwitchClickListener;

public final class SignUpFieldAdapter extends RecyclerView.Adapter {
  public final Context context;
  /**
   * Entries are changed in place by watchers and dropdown picks, and the list size gives the row
   * count.
   */
  public ArrayList<Field> fields;
  public final CategorySelectListener listener;

  /* Writes the edited text back into the field at the bound position. */
  public final class FieldTextWatcher implements TextWatcher {
    /**
     * Fixed when the watcher is made, so a holder bound to a new position needs a new watcher,
     * which swapWatcher installs.
     */
    public final int position;

    public FieldTextWatcher(int i) {
      this.position = i;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // A null editable is ignored, but any other change is stored as a string, including clearing
      // the field to "".
      if (editable != null) {
        SignUpFieldAdapter signUpFieldAdapter = SignUpFieldAdapter.this;
        signUpFieldAdapter.fields.get(this.position).setValue(editable.toString());
      }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
  }

  public static final class SignUpViewHolder extends RecyclerView.ViewHolder {
    public MobileInputBase binding;
    /**
     * Holds the watcher now attached to each EditText, so the next bind can detach it; null when
     * none is attached.
     */
    private TextWatcher mobileWatcher;
    private TextWatcher inputWatcher;

    public SignUpViewHolder(MobileInputBase mobileInputBase) {
      super(mobileInputBase.mRoot);
      this.binding = mobileInputBase;
    }
  }

  public SignUpFieldAdapter(Context context, ArrayList<Field> fields, CategorySelectListener listener) {
    this.context = context;
    this.fields = fields;
    this.listener = listener;
  }

  public final void showDropdown(SignUpViewHolder signUpViewHolder) {
    // The values come from the field at the holder's current position. If that field has no values
    // list, checkNotNull throws before any popup is built.
    ArrayList<String> values = this.fields.get(signUpViewHolder.getAdapterPosition()).getValues();
    Intrinsics.checkNotNull(values);
    ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item,
        android.R.id.text1, values);
    // Popup list anchored to the dropdown text, start-aligned and as wide as the anchor
    ListPopupWindow popupWindow = new ListPopupWindow(this.context);
    popupWindow.setDropDownGravity(8388611);
    popupWindow.setAnchorView(signUpViewHolder.binding.dropdownText);
    // Uses the anchor's current width, so the popup is as wide as the dropdown text is laid out at
    // this moment.
    popupWindow.setWidth(signUpViewHolder.binding.dropdownText.getWidth());
    popupWindow.setAdapter(arrayAdapter);
    Drawable drawable = this.context.getResources().getDrawable(R.drawable.bg_grey_rounded);
    popupWindow.setBackgroundDrawable(drawable);
    // The listener gets the same values list the adapter shows, so a clicked index maps to the
    // string on that row.
    popupWindow.setOnItemClickListener(new DropdownItemClickListener(signUpViewHolder, values, this, popupWindow));
    popupWindow.show();
  }

  /**
   * Removes old if it is present and attaches watcher if it is non-null. It returns watcher so the
   * caller can store it as the holder's current one, and passing null only detaches. For example,
   * when a former mobile row is bound as a text row, the mobile watcher is removed and null is
   * stored for it.
   */
  private static TextWatcher swapWatcher(EditText editText, TextWatcher old, TextWatcher watcher) {
    if (old != null) {
      editText.removeTextChangedListener(old);
    }
    if (watcher != null) {
      editText.addTextChangedListener(watcher);
    }
    return watcher;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    MobileInputBase mobileInputBase = (MobileInputBase) ViewBindingUtil.inflateBinding(viewGroup, R.layout.list_signup_items, viewGroup, false, "inflate(LayoutInflater.f…nup_items, parent, false)");
    return new SignUpViewHolder(mobileInputBase);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    String code;
    SignUpViewHolder signUpViewHolder = (SignUpViewHolder) holder;
    Intrinsics.checkNotNullParameter(signUpViewHolder, "holder");
    // Any exception during binding is printed and swallowed, which can leave the row partly bound.
    try {
      Field field = this.fields.get(i);
      Intrinsics.checkNotNullExpressionValue(field, "signUpItems[position]");
      Field field2 = field;
      // The parameter is checked before the input type, so a field whose parameter is mobilenumber
      // gets the phone layout even if its input is dropdown.
      boolean isMobileNumber = Intrinsics.areEqual(field2.getParameter(), "mobilenumber");
      String inputValue = "";
      int codeMissing = 0;
      if (isMobileNumber) {
        // The old watcher is removed before setText below, so the previous field isn't
        // overwritten. The new watcher is already attached, so setText writes the shown text back
        // into field i, and a null value becomes "".
        signUpViewHolder.mobileWatcher = swapWatcher(signUpViewHolder.binding.mobileNumberEditText,
            signUpViewHolder.mobileWatcher, new FieldTextWatcher(i));
        // Detaches the hidden text input's watcher, so nothing typed there can reach a field.
        signUpViewHolder.inputWatcher = swapWatcher(signUpViewHolder.binding.inputEditText,
            signUpViewHolder.inputWatcher, null);
        signUpViewHolder.binding.mobileNumberLayout.setVisibility(View.VISIBLE);
        signUpViewHolder.binding.inputEditText.setVisibility(View.GONE);
        signUpViewHolder.binding.dropdownIcon.setVisibility(View.GONE);
        signUpViewHolder.binding.dropdownLayout.setVisibility(View.GONE);
        signUpViewHolder.binding.mobileNumberEditText.setHint(field2.getLabel());
        EditText mobileNumberEditText = signUpViewHolder.binding.mobileNumberEditText;
        String value = field2.getValue();
        mobileNumberEditText.setText(value == null ? "" : value);
        Country country = null;
        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(ctx, "context");
        // The selected country is stored as JSON under "countrycode"
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("countrycode", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("countrycode", "");
        Intrinsics.checkNotNull(string);
        // An empty stored string means no country is saved. Gson is then skipped and country stays
        // null.
        codeMissing = string.length() == 0 ? 1 : codeMissing;
        if (codeMissing == 0) {
            country = new Gson().fromJson(string, Country.class);
        }
        TextView countryCodeText = signUpViewHolder.binding.countryCodeText;
        if (country == null) {
            code = null;
        } else {
            code = country.getCode();
        }
        countryCodeText.setText(AppUtils.formatCountryCode(code));
        TextView mobileCodeText = signUpViewHolder.binding.mobileCodeText;
        // With no saved country the label reads "(+)"; with a mobile code of 44 it reads "(+44)".
        StringBuilder builder = new StringBuilder().append("(+");
        builder.append(country != null ? country.getMobileCode() : "");
        builder.append(')');
        mobileCodeText.setText(builder.toString());
        // The field's country code is set again on every bind, to null when no country is saved.
        field2.setCountrycode(country != null ? country.getMobileCode() : null);
        signUpViewHolder.binding.countryPicker.setOnClickListener(new SwitchClickListener(this, 25));
        // The shared listener brings up the keyboard 200 ms after the number field gains focus.
        signUpViewHolder.binding.mobileNumberEditText.setOnFocusChangeListener(DelayedFocusListener.instance);
        // Clears any dropdown click listener a recycled holder may still carry from an earlier
        // dropdown row.
        signUpViewHolder.binding.dropdownText.setOnClickListener((View.OnClickListener) null);
        return;
      }
      // Dropdown rows change their value only through the popup that the click listener opens. The
      // TextView here has no watcher to swap.
      if (Intrinsics.areEqual(field2.getInput(), "dropdown")) {
        signUpViewHolder.binding.mobileNumberLayout.setVisibility(View.GONE);
        signUpViewHolder.binding.inputEditText.setVisibility(View.GONE);
        signUpViewHolder.binding.dropdownLayout.setVisibility(View.VISIBLE);
        signUpViewHolder.binding.dropdownIcon.setVisibility(View.VISIBLE);
        signUpViewHolder.binding.dropdownLabel.setText(field2.getLabel());
        signUpViewHolder.binding.dropdownText.setText(field2.getValue());
        signUpViewHolder.binding.dropdownText.setOnClickListener(new ClickDispatcher(this, signUpViewHolder, 13));
        return;
      }
      // Same order as the mobile branch: the old watcher comes off and the new one goes on before
      // setText, so the text is written back into field i.
      signUpViewHolder.inputWatcher = swapWatcher(signUpViewHolder.binding.inputEditText,
          signUpViewHolder.inputWatcher, new FieldTextWatcher(i));
      signUpViewHolder.mobileWatcher = swapWatcher(signUpViewHolder.binding.mobileNumberEditText,
          signUpViewHolder.mobileWatcher, null);
      signUpViewHolder.binding.inputEditText.setVisibility(View.VISIBLE);
      signUpViewHolder.binding.inputEditText.setHint(field2.getLabel());
      EditText inputEditText = signUpViewHolder.binding.inputEditText;
      String value2 = field2.getValue();
      // A null value is shown, and so stored back, as "".
      if (value2 != null) {
        inputValue = value2;
      }
      inputEditText.setText(inputValue);
      signUpViewHolder.binding.mobileNumberLayout.setVisibility(View.GONE);
      signUpViewHolder.binding.dropdownLayout.setVisibility(View.GONE);
      signUpViewHolder.binding.dropdownIcon.setVisibility(View.GONE);
      // Clears a dropdown click listener left from a previous binding of this holder.
      signUpViewHolder.binding.dropdownText.setOnClickListener((View.OnClickListener) null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    return this.fields.size();
  }
}
