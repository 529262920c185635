/*
 * Base binding for an error layout with two Lottie animations, two message texts, a bundle text
 * and a retry button; ErrorStateBinding builds it from a mapped view array. The constructor stores
 * each view and gives three of them a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnex.daldazo.theme.CustomButton;

public abstract class LottieErrorBinding extends ViewDataBinding {

  public final LottieAnimationView UnauthorizedLottieAnimationView;

  public final TextView errorText;

  public final LottieAnimationView lottieAnimationView;

  public final CustomButton retry;

  public final TextView unauthorizedErrorText;

  /** The same views under the names the token sign-in screen and its retry click use. */
  public final LottieAnimationView lottieAnimation;

  public final CustomButton retryButton;

  public final TextView bundleText;

  public final LottieAnimationView unauthorizedLottie;

  /**
   * bundleTextView is kept only as bundleText. lottieAnimation, retryButton and unauthorizedLottie
   * are the same objects as lottieAnimationView, retry and UnauthorizedLottieAnimationView, so a
   * listener or visibility set through either name applies to one view.
   */
  public LottieErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LottieAnimationView UnauthorizedLottieAnimationView, TextView bundleTextView, TextView errorText,
                            LottieAnimationView lottieAnimationView, CustomButton retry, TextView unauthorizedErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UnauthorizedLottieAnimationView = UnauthorizedLottieAnimationView;
    this.errorText = errorText;
    this.lottieAnimationView = lottieAnimationView;
    this.retry = retry;
    this.unauthorizedErrorText = unauthorizedErrorText;
    this.lottieAnimation = lottieAnimationView;
    this.retryButton = retry;
    this.bundleText = bundleTextView;
    this.unauthorizedLottie = UnauthorizedLottieAnimationView;
  }
}
