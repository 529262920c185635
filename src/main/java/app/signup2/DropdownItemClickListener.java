/*
 * Handles a pick in the popup that SignUpFieldAdapter.showDropdown builds. The chosen string is
 * shown in the row's dropdown text and stored in the field at the holder's current adapter
 * position, and then the popup is closed.
 */
package app.signup2;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
  public final SignUpFieldAdapter.SignUpViewHolder holder;
  public final ArrayList values;
  public final SignUpFieldAdapter adapter;
  public final ListPopupWindow popupWindow;

  public DropdownItemClickListener(
      SignUpFieldAdapter.SignUpViewHolder signUpViewHolder, ArrayList values,
      SignUpFieldAdapter signUpFieldAdapter, ListPopupWindow popupWindow) {
    this.holder = signUpViewHolder;
    this.values = values;
    this.adapter = signUpFieldAdapter;
    this.popupWindow = popupWindow;
  }

  @Override public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
    SignUpFieldAdapter.SignUpViewHolder signUpViewHolder = this.holder;
    ArrayList values = this.values;
    SignUpFieldAdapter signUpFieldAdapter = this.adapter;
    ListPopupWindow popupWindow = this.popupWindow;
    // The captured holder, adapter and popup are checked here, and the click throws if any of them
    // is null.
    Intrinsics.checkNotNullParameter(signUpViewHolder, "$holder");
    Intrinsics.checkNotNullParameter(signUpFieldAdapter, "this$0");
    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
    // values is the same list the popup's ArrayAdapter displays, so index i picks the string on
    // the clicked row.
    signUpViewHolder.binding.dropdownText.setText((CharSequence) values.get(i));
    // The position is read when the click happens, so the value lands in the field the row shows
    // now, not the one it showed when the popup opened.
    signUpFieldAdapter.fields.get(signUpViewHolder.getAdapterPosition()).setValue((String) values.get(i));
    popupWindow.dismiss();
  }
}
