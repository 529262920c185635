/*
 * Shows SSOLogin entries in a RecyclerView, each row a label and a cropped image. Each holder gets
 * its click listener once, when it is created, and that listener is given the adapter and the
 * holder itself. Binding then only fills in the text and image for the position. An error while
 * binding is printed and swallowed, which can leave the row partly filled.
 */
package app.signup2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.SSOLogin;

import app.menu2.ViewBindingUtil;

import db.SsoListener;

import app.menu2.MultiClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.databinding.ImageTextBinding;

public final class SsoLoginAdapter extends RecyclerView.Adapter {

  public final Context context;

  /**
   * The list's size gives the row count; rows are read by index at bind time.
   */
  public ArrayList<SSOLogin> ssoLoginList;

  public SsoListener listener;

  public SsoLoginAdapter(Context context, ArrayList<SSOLogin> ssoLoginList, SsoListener listener) {
    this.context = context;
    this.ssoLoginList = ssoLoginList;
    this.listener = listener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ImageTextBinding bindingView =
        (ImageTextBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_sso_login_items, parent, false,
            "inflate(LayoutInflater.f…gin_items, parent, false)");
    return new SsoLoginViewHolder(bindingView);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SsoLoginViewHolder ssoHolder = (SsoLoginViewHolder) holder;
    Intrinsics.checkNotNullParameter(ssoHolder, "holder");
    try {
      SSOLogin ssoLogin = ssoLoginList.get(position);
      Intrinsics.checkNotNullExpressionValue(ssoLogin, "ssoLoginList[position]");
      TextView titleView = ssoHolder.binding.titleView;
      String actionlabel = ssoLogin.getActionlabel();
      // A null action label shows as empty text.
      titleView.setText(actionlabel == null ? "" : actionlabel);
      AppCompatImageView imageView = ssoHolder.binding.imageView;
      Intrinsics.checkNotNullExpressionValue(imageView, "holder.mBinding.ssoLoginImageView");
      // The image URL is passed to the loader as it is, even when it is null.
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
      super(binding.mRoot);
      this.binding = binding;
      // Set once per holder, not per bind, so it gets the holder rather than a position, and a
      // recycled holder keeps the same listener.
      itemView.setOnClickListener(
          new MultiClickListener(SsoLoginAdapter.this, this, 8));
    }
  }
}
