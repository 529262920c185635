package app.signup2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.SSOLogin;

import d8.BindingInflater;

import db.SsoListener;

import app.menu2.MultiClickListener;

import gc.j_2;

import java.util.ArrayList;

import app.databinding.ImageTextBinding;

/**
 * Shows one row per SSOLogin, with its action label as text and its image URL loaded cropped.
 */
public final class SsoLoginAdapter extends RecyclerView.Adapter {

  public final Context context;

  public ArrayList<SSOLogin> ssoLoginList;

  public SsoListener listener;

  public SsoLoginAdapter(Context context, ArrayList<SSOLogin> ssoLoginList, SsoListener listener) {
    this.context = context;
    this.ssoLoginList = ssoLoginList;
    this.listener = listener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    j_2.e(parent, "parent");
    ImageTextBinding bindingView =
        (ImageTextBinding) BindingInflater.inflate(context, R.layout.list_sso_login_items, parent, false,
            "inflate(LayoutInflater.f…gin_items, parent, false)");
    return new SsoLoginViewHolder(bindingView);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SsoLoginViewHolder ssoHolder = (SsoLoginViewHolder) holder;
    j_2.e(ssoHolder, "holder");
    // Any binding error is printed and swallowed, so a failing row keeps whatever a recycled view
    // showed before.
    try {
      SSOLogin ssoLogin = ssoLoginList.get(position);
      j_2.d(ssoLogin, "ssoLoginList[position]");
      TextView titleView = ssoHolder.binding.titleView;
      String actionlabel = ssoLogin.getActionlabel();
      // A null label shows as empty text so a recycled row never keeps a previous label.
      titleView.setText(actionlabel == null ? "" : actionlabel);
      AppCompatImageView imageView = ssoHolder.binding.imageView;
      j_2.d(imageView, "holder.mBinding.ssoLoginImageView");
      ViewUtils.loadCroppedImage(imageView, ssoLogin.getImageurl());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public int getItemCount() {
    return ssoLoginList.size();
  }

  public final class SsoLoginViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public ImageTextBinding binding;

    public SsoLoginViewHolder(ImageTextBinding binding) {
      super(binding.d);
      this.binding = binding;
      // Attached once when the holder is created, not on each bind, so rebinding never stacks
      // click listeners.
      itemView.setOnClickListener(
          new MultiClickListener(SsoLoginAdapter.this, this, 8));
    }
  }
}
