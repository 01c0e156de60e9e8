/*
 * Builds a reports screen from ReportsViewModel data, showing summary figures, appointment and
 * service progress bars and a monthly bar chart. onViewCreated registers observers on the loading,
 * intervalDate and apptReportsResponse LiveData, wires the chip group, then requests the first
 * period. Each apptReportsResponse value rebuilds the text views, both progress-bar containers and
 * the chart. The chip listener and the loading observer share showLoading and lastCheckedId, which
 * decide when the blocking dialog appears and keep one period chip always checked. The host
 * activity must implement StylistMainInterface, which supplies the toolbar title.
 */
package com.bratenex.reports.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.chip.ChipGroup
import com.bratenex.core.formatToString
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.viewBinding
import com.bratenex.reports.R
import com.bratenex.reports.customview.CustomProgressBar
import com.bratenex.reports.databinding.FragmentReportBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import kotlin.math.roundToInt

class ReportsFragment: Fragment(R.layout.fragment_report) {

    /**
     * Set in onAttach and read with a safe call in onResume, so a missing value only skips the
     * toolbar title.
     */
    private var fragmentCallback: StylistMainInterface? = null
    /**
     * Labels for chart x positions 0 to 11, which line up with the month - 1 values given to each
     * BarEntry below.
     */
    private val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun","Jul","Aug", "Sep", "Oct", "Nov", "Dec")

    private val binding: FragmentReportBinding by viewBinding(FragmentReportBinding::bind)
    private val viewModel: ReportsViewModel by viewModels()

    /**
     * Chip id restored when the user unchecks the current chip; -1 until setupUI copies the
     * group's checked chip id.
     */
    private var lastCheckedId = -1
    /**
     * True only after a real period change; the re-check path clears it so that path's loading
     * updates do not raise the dialog.
     */
    private var showLoading = true

    /**
     * Built once, on the first show or dismiss, with the context current at that time; it cannot
     * be cancelled, so only a false loading value or a showLoading of false closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(viewRes = R.layout.progress_dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement StylistMainInterface, so this
        // fragment cannot be attached to other hosts.
        fragmentCallback = context as StylistMainInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupUI()
        // Same arguments as chip1, so the first load matches the chip1 period.
        viewModel.setIntervalDate(-1,4)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored when returning from another screen.
        fragmentCallback?.setToolbarTitle(R.string.reports)
    }

    private fun setupObservers() {
        viewModel.loading.observe(viewLifecycleOwner) { show ->
            show?.let {
                // Null values are ignored; the dialog shows only when loading is true and
                // showLoading is true, and is dismissed otherwise.
                if (show && showLoading) loadingDialog.show() else loadingDialog.dismiss()
            }
        }

        viewModel.intervalDate.observe(viewLifecycleOwner) { startDate ->
            val endDate = Date()
            // The end of the range is the current time at each update, not a value from the view
            // model.
            binding.period.text = "${startDate.formatToString("MMM d yyyy")} - ${endDate.formatToString("MMM d yyyy")}"
        }

        viewModel.apptReportsResponse.observe(viewLifecycleOwner) { response ->

            val currencyFormatter = NumberFormat.getCurrencyInstance()
            currencyFormatter.maximumFractionDigits = 2
            // A null currency code falls back to USD; Currency.getInstance throws
            // IllegalArgumentException for a code it does not know.
            currencyFormatter.currency = Currency.getInstance(response.currency ?: "USD")

            // A null total becomes 0.0, which also selects the zero branch of every percentage
            // below; the display rounds, so 12.6 shows as 13.
            val totalAppts = response.totalAppts ?: 0.0
            binding.totalAppt.text = "${totalAppts.roundToInt()}"
            binding.grossSales.text = currencyFormatter.format(response.grossSales)
            binding.netSales.text = currencyFormatter.format(response.netSales)
            binding.sales.text = currencyFormatter.format(response.sales)
            binding.avgSales.text = currencyFormatter.format(response.averageSale)
            binding.grossSalesPrevYear.text = currencyFormatter.format(response.grossSalesPastYear)
            binding.grossSalesThisYear.text = currencyFormatter.format(response.grossSalesCurrentYear)

            binding.grossSalesPercentage.text = "${response.grossSalesIncreasePercent}%"
            binding.netSalesPercentage.text = "${response.netSalesIncreasePercent}%"
            binding.salesPercentage.text = "${response.salesIncreasePercent}%"
            binding.avgSalesPercentage.text = "${response.averageSaleIncreasePercent}%"
            binding.grossSalesThisYearPercentage.text = "${response.grossSalesThisYearIncreasePercent}%"

            // A null percentage counts as 0 and takes the non-negative color, and the four checks
            // that follow use the same rule.
            if ((response.grossSalesIncreasePercent ?: 0) >= 0) binding.grossSalesPercentage.setTextColor(Color.parseColor("#60b033"))
            else binding.grossSalesPercentage.setTextColor(Color.parseColor("#ae394b"))

            if ((response.netSalesIncreasePercent ?: 0) >= 0) binding.netSalesPercentage.setTextColor(Color.parseColor("#60b033"))
            else binding.netSalesPercentage.setTextColor(Color.parseColor("#ae394b"))

            if ((response.salesIncreasePercent ?: 0) >= 0) binding.salesPercentage.setTextColor(Color.parseColor("#60b033"))
            else binding.salesPercentage.setTextColor(Color.parseColor("#ae394b"))

            if ((response.averageSaleIncreasePercent ?: 0) >= 0) binding.avgSalesPercentage.setTextColor(Color.parseColor("#60b033"))
            else binding.avgSalesPercentage.setTextColor(Color.parseColor("#ae394b"))

            if ((response.grossSalesThisYearIncreasePercent ?: 0) >= 0) binding.grossSalesThisYearPercentage.setTextColor(Color.parseColor("#60b033"))
            else binding.grossSalesThisYearPercentage.setTextColor(Color.parseColor("#ae394b"))

            val confirmedProgressBar = CustomProgressBar(requireContext())
            val confirmedLabel = resources.getString(R.string.confirmed_appts,response.confirmedAppts)
            // The zero check avoids dividing by 0.0, whose NaN result would make roundToInt throw;
            // for example 3 confirmed out of 8 gives 300 / 8 = 37.5, rounded to 38.
            val confirmedProgressPercentage = if (totalAppts == 0.0) 0 else ((response.confirmedAppts?:0)*100/totalAppts).roundToInt()
            confirmedProgressBar.setup(confirmedLabel,confirmedProgressPercentage,"#0b0c42")

            val confirmedPaidProgressBar = CustomProgressBar(requireContext())
            val confirmedPaidLabel = resources.getString(R.string.confirmed_appts_and_paid,response.confirmedPaidAppts)
            val confirmedPaidProgressPercentage = if (totalAppts == 0.0) 0 else ((response.confirmedPaidAppts?:0)*100/totalAppts).roundToInt()
            confirmedPaidProgressBar.setup(confirmedPaidLabel,confirmedPaidProgressPercentage,"#0b0c42")

            val unconfirmedProgressBar = CustomProgressBar(requireContext())
            val unconfirmedLabel = resources.getString(R.string.unconfirmed_appts,response.unconfirmedAppts)
            val unconfirmedProgressPercentage = if (totalAppts == 0.0) 0 else ((response.unconfirmedAppts?:0)*100/totalAppts).roundToInt()
            unconfirmedProgressBar.setup(unconfirmedLabel,unconfirmedProgressPercentage,"#0b0c42")

            val unconfirmedPaidProgressBar = CustomProgressBar(requireContext())
            val unconfirmedPaidLabel = resources.getString(R.string.unconfirmed_appts_and_paid,response.unconfirmedPaidAppts)
            val unconfirmedPaidProgressPercentage = if (totalAppts == 0.0) 0 else ((response.unconfirmedPaidAppts?:0)*100/totalAppts).roundToInt()
            unconfirmedPaidProgressBar.setup(unconfirmedPaidLabel,unconfirmedPaidProgressPercentage,"#60b033")

            val canceledProgressBar = CustomProgressBar(requireContext())
            val canceledLabel = resources.getString(R.string.canceled_appts_label,response.canceledAppts)
            val canceledProgressPercentage = if (totalAppts == 0.0) 0 else ((response.canceledAppts?:0)*100/totalAppts).roundToInt()
            canceledProgressBar.setup(canceledLabel,canceledProgressPercentage,"#ae394b")

            // Both containers are cleared on each response so a new period replaces the old bars
            // instead of adding to them.
            binding.progressBars.removeAllViews()
            binding.progressBarsServices.removeAllViews()

            binding.progressBars.apply {
                addView(confirmedProgressBar)
                addView(confirmedPaidProgressBar)
                addView(unconfirmedProgressBar)
                addView(unconfirmedPaidProgressBar)
                addView(canceledProgressBar)
            }

            // Service bars use requestPercent as given rather than dividing by totalAppts; a null
            // name becomes an empty label and a null percent becomes 0.
            response.mostRequestedServices.forEach { service ->
                val progressBar = CustomProgressBar(requireContext())
                val servicePercentage = service.requestPercent?:0
                progressBar.setup(service.name?:"",servicePercentage,"#0b0c42")
                binding.progressBarsServices.addView(progressBar)
            }

            val salesEntries = ArrayList<BarEntry>()
            val salesPrevYearEntries = ArrayList<BarEntry>()

            response.grossSalesCurrentYearMonthly.forEach { salesMonth ->
                val month = ((salesMonth.month?:0) -1f )
                val grossSales = salesMonth.grossSales?:0.0
                salesEntries.add(BarEntry(month, grossSales.toFloat()))
            }

            response.grossSalesPastYearMonthly.forEach { salesMonth ->
                val month = ((salesMonth.month?:0) -1f )
                val grossSales = salesMonth.grossSales?:0.0
                salesPrevYearEntries.add(BarEntry(month, grossSales.toFloat()))
            }

            val salesDataSet = BarDataSet(salesEntries, resources.getString(R.string.this_year))
            salesDataSet.color = Color.parseColor("#60b033")

            val previousSalesDataSet = BarDataSet(salesPrevYearEntries, resources.getString(R.string.previous_year))
            previousSalesDataSet.color = Color.parseColor("#140B0C45")

            // The current-year set is added first, so in each grouped month its bar comes first.
            val data = BarData(salesDataSet,previousSalesDataSet)

            binding.chart.data = data
            binding.chart.description.isEnabled = false

            val xAxis  = binding.chart.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(months)
            xAxis.setCenterAxisLabels(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            // Twelve labels with granularity 1 place one month name per unit from 0 to the maximum
            // of 12.
            xAxis.labelCount = 12
            xAxis.textSize = 7f
            xAxis.axisMaximum = 12f
            xAxis.setDrawGridLines(false)

            binding.chart.isDragEnabled = false
            binding.chart.isDoubleTapToZoomEnabled = false

            // Bar width must be set before groupBars, which sizes groups from it.
            val barWidth = 0.15f
            data.barWidth = barWidth
            binding.chart.axisLeft.setDrawGridLines(false)
            binding.chart.axisRight.setDrawGridLines(false)
            binding.chart.axisRight.isEnabled = false
            binding.chart.animate()
            // Each group spans 0.5 + 2 × (0.15 + 0.1) = 1.0 unit, so the twelve month groups
            // starting at 0 fill 0 to 12 exactly, matching the axis maximum and centered labels.
            binding.chart.groupBars(0f, 0.5f, 0.1f)


            // Forces a redraw so the new data and grouping take effect.
            binding.chart.invalidate()

        }
    }

    private fun setupUI() {
        // Captured before the listener is set, so unchecking the default chip can restore it.
        lastCheckedId = binding.chipGroup.checkedChipId
        binding.chipGroup.setOnCheckedChangeListener { selectedChipGroup: ChipGroup, chipId: Int ->
            // Unchecking the current chip re-selects it, so one period always stays selected
            if (chipId == View.NO_ID) {
                // Re-checking the previous chip keeps one period selected; showLoading is left
                // false afterwards so loading updates on this path keep the dialog hidden.
                selectedChipGroup.check(lastCheckedId)
                showLoading = false
                return@setOnCheckedChangeListener
            }

            // Stored before the when, so even a chip id with no branch becomes the one restored
            // later.
            lastCheckedId = chipId
            showLoading = true

            // No else branch: an id not listed here triggers no request.
            when(chipId) {
                R.id.chip1 -> viewModel.setIntervalDate(-1,4)
                R.id.chip2 -> viewModel.setIntervalDate(-2,4)
                R.id.chip3 -> viewModel.setIntervalDate(-3,4)
                R.id.chip4 -> viewModel.setIntervalDate(-1,2)
                R.id.chip5 -> viewModel.setIntervalDate(-6,2)
                R.id.chip6 -> viewModel.setIntervalDate(-12,2)
            }
        }
    }

    companion object {

        /**
         * JvmStatic makes ReportsFragment.newInstance() callable from Java without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newInstance() = ReportsFragment()

    }

}
