/*
 * Holds the views of a layout with a switch, buttons, texts, a list and a progress bar, and
 * exposes each again under a name the preferences screen reads. The constructor stores every
 * argument under its own name and then under its alias, so both names reach one view object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomSwitch;

public abstract class ProgressDialogBinding extends ViewDataBinding {
  public final Button button;

  public final TextView counttxt;

  public final CustomSwitch daysswitch;

  public final CustomButton downloadButtonMonth;

  public final LinearLayout maincard;

  public final TextView mainproductname;

  public final Button offersfetchbutton;

  public final RecyclerView offersrecycler;

  public final TextView producttext;

  public final ProgressBar progress;

  public final TextView totalAmount;
  // The same views under the names the preferences screen (ManagePreferencesActivity) reads.
  public final TextView versionText;
  public final ProgressBar progressBar;
  public final LinearLayout contentLayout;
  public final CustomButton feedbackRow;
  public final TextView privacyPolicyRow;
  public final Button backButton;
  public final TextView termsRow;
  public final TextView faqRow;
  public final TextView imprintRow;
  public final RecyclerView preferenceList;
  public final CustomSwitch switchView;

  /**
   * The argument order differs from the field order: daysswitch comes first, before button.
   */
  public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSwitch daysswitch, Button button, TextView counttxt,
      CustomButton downloadButtonMonth, LinearLayout maincard, TextView mainproductname,
      Button offersfetchbutton, RecyclerView offersrecycler, TextView producttext,
      ProgressBar progress, TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.counttxt = counttxt;
    this.daysswitch = daysswitch;
    this.downloadButtonMonth = downloadButtonMonth;
    this.maincard = maincard;
    this.mainproductname = mainproductname;
    this.offersfetchbutton = offersfetchbutton;
    this.offersrecycler = offersrecycler;
    this.producttext = producttext;
    this.progress = progress;
    this.totalAmount = totalAmount;
    // In these pairs both names hold one view: counttxt and versionText, progress and progressBar,
    // maincard and contentLayout, downloadButtonMonth and feedbackRow, totalAmount and
    // privacyPolicyRow, button and backButton.
    this.versionText = counttxt;
    this.progressBar = progress;
    this.contentLayout = maincard;
    this.feedbackRow = downloadButtonMonth;
    this.privacyPolicyRow = totalAmount;
    this.backButton = button;
    // The same holds for offersfetchbutton and termsRow, producttext and faqRow, mainproductname
    // and imprintRow, offersrecycler and preferenceList, daysswitch and switchView. termsRow stays
    // typed Button and feedbackRow CustomButton.
    this.termsRow = offersfetchbutton;
    this.faqRow = producttext;
    this.imprintRow = mainproductname;
    this.preferenceList = offersrecycler;
    this.switchView = daysswitch;
  }
}
