/*
 * Abstract data-binding base for a barcode scanning screen with a scan button, back and flash
 * images, a results list, a manual search field and a progress bar. The journeyapps
 * DecoratedBarcodeView is stored twice, as barcodeView and decoratedBarCodeView. The toolbar is
 * kept as a CartSummaryBindingBase object rather than a view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pririnex.daldazo.theme.CustomButton;

public abstract class ScannerBinding extends ViewDataBinding {
  public final CustomButton scanButton;

  public final AppCompatImageView backImageView;

  public final TextView titleTextView;

  /**
   * Typed CartSummaryBindingBase, not a View, unlike every other field here.
   */
  public final CartSummaryBindingBase toolbarLayout;

  public final TextView hintTextView;

  public final RecyclerView resultsRecyclerView;

  public final DecoratedBarcodeView barcodeView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  public final Group overlayGroup;

  public final SearchView manualSearchView;

  public final TextView manualEntryTextView;

  public final ProgressBar progressBar;

  public final FrameLayout cameraContainer;

  public final AppCompatImageView flashImageView;
  // The scanner view under its id name, read by ScanAndGoActivity.
  public final DecoratedBarcodeView decoratedBarCodeView;

  /**
   * descriptionTextView and cardView are accepted but not stored; searchView is kept under the
   * name manualSearchView.
   */
  public ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton scanButton, AppCompatImageView backImageView, TextView titleTextView,
      CartSummaryBindingBase toolbarLayout, TextView hintTextView, RecyclerView resultsRecyclerView,
      DecoratedBarcodeView barcodeView, TextView descriptionTextView, Group overlayGroup,
      CardView cardView, SearchView searchView, TextView manualEntryTextView, ProgressBar progressBar,
      FrameLayout cameraContainer, AppCompatImageView flashImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanButton = scanButton;
    this.backImageView = backImageView;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
    this.hintTextView = hintTextView;
    this.resultsRecyclerView = resultsRecyclerView;
    this.barcodeView = barcodeView;
    this.overlayGroup = overlayGroup;
    this.manualSearchView = searchView;
    this.manualEntryTextView = manualEntryTextView;
    this.progressBar = progressBar;
    this.cameraContainer = cameraContainer;
    this.flashImageView = flashImageView;
    // Same instance as barcodeView, so pausing or resuming the scanner through either name affects
    // one camera preview.
    this.decoratedBarCodeView = barcodeView;
  }
}
