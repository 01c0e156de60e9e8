/*
 * Binds the fragment_report layout to typed fields, so callers reach its sales text views, bar
 * chart, six chips, chip group and two LinearLayout containers without repeated lookups. inflate
 * builds the view tree and passes it to bind. bind searches the tree for each of the twenty-three
 * required ids in turn and, only when every one is found, wraps them in a binding whose root is a
 * ScrollView. The first id that cannot be found stops the search and raises a NullPointerException
 * naming that resource, so a layout edit that drops or renames a view fails at bind time.
 */
package com.bratenex.reports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.reports.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * The top view of the layout is kept private and reached only through getRoot, which narrows the
   * ViewBinding return type so callers get a ScrollView without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView avgSales;

  @NonNull
  public final TextView avgSalesPercentage;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final Chip chip6;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView grossSales;

  @NonNull
  public final TextView grossSalesPercentage;

  @NonNull
  public final TextView grossSalesPrevYear;

  @NonNull
  public final TextView grossSalesThisYear;

  @NonNull
  public final TextView grossSalesThisYearPercentage;

  @NonNull
  public final TextView netSales;

  @NonNull
  public final TextView netSalesPercentage;

  @NonNull
  public final TextView period;

  /**
   * This field and progressBarsServices are LinearLayout containers, not ProgressBar views;
   * anything placed inside them is reached through the container rather than through fields of
   * this class.
   */
  @NonNull
  public final LinearLayout progressBars;

  @NonNull
  public final LinearLayout progressBarsServices;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView salesPercentage;

  @NonNull
  public final TextView totalAppt;

  /**
   * The constructor is private, so bind is the only way to make an instance. Every argument has
   * therefore already been checked for null, and the arguments must arrive in the same positional
   * order bind passes them.
   */
  private FragmentReportBinding(@NonNull ScrollView rootView, @NonNull TextView avgSales, @NonNull TextView avgSalesPercentage, @NonNull BarChart chart, @NonNull Chip chip1, @NonNull Chip chip2, @NonNull Chip chip3, @NonNull Chip chip4, @NonNull Chip chip5, @NonNull Chip chip6, @NonNull ChipGroup chipGroup, @NonNull TextView grossSales, @NonNull TextView grossSalesPercentage, @NonNull TextView grossSalesPrevYear, @NonNull TextView grossSalesThisYear, @NonNull TextView grossSalesThisYearPercentage, @NonNull TextView netSales, @NonNull TextView netSalesPercentage, @NonNull TextView period, @NonNull LinearLayout progressBars, @NonNull LinearLayout progressBarsServices, @NonNull TextView sales, @NonNull TextView salesPercentage, @NonNull TextView totalAppt) {
    this.rootView = rootView;
    this.avgSales = avgSales;
    this.avgSalesPercentage = avgSalesPercentage;
    this.chart = chart;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.chipGroup = chipGroup;
    this.grossSales = grossSales;
    this.grossSalesPercentage = grossSalesPercentage;
    this.grossSalesPrevYear = grossSalesPrevYear;
    this.grossSalesThisYear = grossSalesThisYear;
    this.grossSalesThisYearPercentage = grossSalesThisYearPercentage;
    this.netSales = netSales;
    this.netSalesPercentage = netSalesPercentage;
    this.period = period;
    this.progressBars = progressBars;
    this.progressBarsServices = progressBarsServices;
    this.sales = sales;
    this.salesPercentage = salesPercentage;
    this.totalAppt = totalAppt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container. attachToRoot is
    // always false so the call returns the layout root itself, which bind needs, rather than the
    // parent; attachment is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable mark; a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the resource
    // id of the lookup that failed, which the message below then names.
    int id;
    // Each null lookup breaks out of this block, and reaching the return at its end means all
    // views were found. Example: if chip3 is absent, chip1 and chip2 are found, id is set to
    // R.id.chip3, that lookup yields null, and control jumps past the return to the throw with id
    // still R.id.chip3.
    missingId: {
      id = R.id.avg_sales;
      // The generic result type is inferred from the local variable. A view with this id but of
      // another class fails with ClassCastException on assignment instead of returning null.
      TextView avgSales = ViewBindings.findChildViewById(rootView, id);
      if (avgSales == null) {
        break missingId;
      }

      id = R.id.avg_sales_percentage;
      TextView avgSalesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (avgSalesPercentage == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.chip5;
      Chip chip5 = ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.chip6;
      Chip chip6 = ViewBindings.findChildViewById(rootView, id);
      if (chip6 == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.gross_sales;
      TextView grossSales = ViewBindings.findChildViewById(rootView, id);
      if (grossSales == null) {
        break missingId;
      }

      id = R.id.gross_sales_percentage;
      TextView grossSalesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (grossSalesPercentage == null) {
        break missingId;
      }

      id = R.id.gross_sales_prev_year;
      TextView grossSalesPrevYear = ViewBindings.findChildViewById(rootView, id);
      if (grossSalesPrevYear == null) {
        break missingId;
      }

      id = R.id.gross_sales_this_year;
      TextView grossSalesThisYear = ViewBindings.findChildViewById(rootView, id);
      if (grossSalesThisYear == null) {
        break missingId;
      }

      id = R.id.gross_sales_this_year_percentage;
      TextView grossSalesThisYearPercentage = ViewBindings.findChildViewById(rootView, id);
      if (grossSalesThisYearPercentage == null) {
        break missingId;
      }

      id = R.id.net_sales;
      TextView netSales = ViewBindings.findChildViewById(rootView, id);
      if (netSales == null) {
        break missingId;
      }

      id = R.id.net_sales_percentage;
      TextView netSalesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (netSalesPercentage == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.progress_bars;
      LinearLayout progressBars = ViewBindings.findChildViewById(rootView, id);
      if (progressBars == null) {
        break missingId;
      }

      id = R.id.progress_bars_services;
      LinearLayout progressBarsServices = ViewBindings.findChildViewById(rootView, id);
      if (progressBarsServices == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.sales_percentage;
      TextView salesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (salesPercentage == null) {
        break missingId;
      }

      id = R.id.total_appt;
      TextView totalAppt = ViewBindings.findChildViewById(rootView, id);
      if (totalAppt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; otherwise
      // ClassCastException is thrown here, after all lookups have already succeeded. Ten arguments
      // are TextViews and six are Chips passed positionally, so swapping two of the same type
      // would compile and bind the wrong views.
      return new FragmentReportBinding((ScrollView) rootView, avgSales, avgSalesPercentage, chart, chip1, chip2, chip3, chip4, chip5, chip6, chipGroup, grossSales, grossSalesPercentage, grossSalesPrevYear, grossSalesThisYear, grossSalesThisYearPercentage, netSales, netSalesPercentage, period, progressBars, progressBarsServices, sales, salesPercentage, totalAppt);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package-qualified
    // name, so the message reads as a layout id and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals an absent required view, so the failure shows at bind time
    // instead of at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
