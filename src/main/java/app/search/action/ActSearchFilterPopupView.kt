/*
 * Builds a partial-shadow popup that filters search results by payment way and date range, then
 * passes the choice to okClick. Tag clicks in two flow layouts update the private fields payType,
 * startTime, endTime and dateFlowLayoutSelection. The confirm button reads those fields and
 * recomputes the range if the custom-date tag is chosen. setDefaultMonthData runs from onCreate
 * and from the reset button; it restores the fields, rebuilds both adapters and moves the calendar
 * back to the current month. Payment ways load on an IO thread.
 */
package app.search.action

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.Logger
import common.ext.clickWithTrigger
import app.util.AppUtils
import app.flexbox.tag.TagAdapter
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.impl.PartShadowPopupView
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.calendar.CstmCalendarView
import com.dorvinix.baselibrary.room.model.PayWay
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.act_pop_act_search_filter.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 筛选窗
 */
class ActSearchFilterPopupView(context: Context) : PartShadowPopupView(context) {

    /**
     * Called by confirm with the current selection, and by reset with the default pay way and two
     * null times; null times mean no date limit.
     */
    var okClick: ((PayWay, String?, String?) -> Unit)? = null

    private var payType: PayWay = SearchTagFactory.ALL_PAY_WAY
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Index into dateArr of the last tapped date tag; confirm compares it with the last index to
     * decide whether to read the calendar.
     */
    private var dateFlowLayoutSelection = 0
    /**
     * The order must match the when branches in the date click handler (0 to 5), and the last
     * entry must stay the custom-date option that opens the calendar.
     */
    private val dateArr = arrayListOf("不限", "今天", "近两天", "近三天", "近一周", "选择日期")

    override fun getImplLayoutId(): Int = R.layout.act_pop_act_search_filter

    override fun onCreate() {
        super.onCreate()
        // 支付方式select single
        priceFlowLayout.setAtLeastOneSelect(true)
        priceFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: TagAdapter<*>) {
                // The cast relies on priceFlowLayout's adapter holding PayWay items, which
                // setDefaultMonthData installs.
                payType = parent.items[position] as PayWay
            }
        })

        // 时间
        dateFlowLayout.setAtLeastOneSelect(true)
        dateFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: TagAdapter<*>) {
                // 展开选择日期
                popCalendarView.visibility = if (position == parent.items.size - 1) View.VISIBLE else View.GONE
                dateFlowLayoutSelection = position
                when (position) {
                    // 不限
                    0 -> {
                        startTime = null
                        endTime = null
                    }
                    // 今天
                    1 -> {
                        val start = Calendar.getInstance()
                        // startTime is epoch milliseconds as text, while endTime is the string
                        // form of AppUtils.getDayEnd's result, so the two bounds use different
                        // formats.
                        startTime = "${start.timeInMillis}"
                        val end = Calendar.getInstance()
                        endTime = AppUtils.getDayEnd(end).toString()
                    }
                    // 近两天
                    2 -> {
                        val start = Calendar.getInstance()
                        startTime = "${start.timeInMillis}"
                        val end = Calendar.getInstance()
                        // Adding one day makes the range end at the end of tomorrow, so two days
                        // are covered counting today. The start is the current moment, not the
                        // start of today.
                        end.add(Calendar.DAY_OF_MONTH, 1)
                        endTime = AppUtils.getDayEnd(end).toString()
                    }
                    // 近三天
                    3 -> {
                        val start = Calendar.getInstance()
                        startTime = "${start.timeInMillis}"
                        val end = Calendar.getInstance()
                        end.add(Calendar.DAY_OF_MONTH, 2)
                        endTime = AppUtils.getDayEnd(end).toString()
                    }
                    // 近一周
                    4 -> {
                        val start = Calendar.getInstance()
                        startTime = "${start.timeInMillis}"
                        val end = Calendar.getInstance()
                        // Today plus 6 days gives seven days in all.
                        end.add(Calendar.DAY_OF_MONTH, 6)
                        endTime = AppUtils.getDayEnd(end).toString()
                    }
                    // 选择日期
                    5 -> {
                        val c = Calendar.getInstance()
                        // If no date is selected, the range falls back to today.
                        calendarView.selectedDate?.run {
                            c.time = this
                        }
                        startTime = "${c.timeInMillis}"
                        endTime = AppUtils.getDayEnd(c).toString()
                    }
                    else -> {
                    }
                }
            }
        })

        // 设置默认选择
        setDefaultMonthData()

        // 日历
        lastMonth.setOnClickListener {
            // monthProgress is an offset in months from the current month, so each page is rebuilt
            // from now. For example, -2 shows the month two months back.
            monthProgress--
            val instance = Calendar.getInstance()
            instance.add(Calendar.MONTH, monthProgress)
            currentMonth.text = AppUtils.formatDate(instance.time, "yyyy年MM月")
            AppUtils.updateStartDateForMonth(instance)
            calendarView.dateDatas = AppUtils.getMonthDays(instance)
        }
        nextMonth.setOnClickListener {
            monthProgress++
            val instance = Calendar.getInstance()
            instance.add(Calendar.MONTH, monthProgress)
            currentMonth.text = AppUtils.formatDate(instance.time, "yyyy年MM月")
            AppUtils.updateStartDateForMonth(instance)
            calendarView.dateDatas = AppUtils.getMonthDays(instance)
        }

        // 重置
        resetBtn.clickWithTrigger {
            // This resets payType to SearchTagFactory.ALL_PAY_WAY before the callback, so
            // listeners receive the default filter.
            setDefaultMonthData()

            okClick?.invoke(payType, null, null)
            dismiss()
        }

        // 确定
        okBtn.clickWithTrigger {
            // 选择了日期
            if (dateFlowLayoutSelection == dateArr.size - 1) {
                // 获取日期
                val c = Calendar.getInstance()
                calendarView.selectedDate?.run {
                    c.time = this
                }
                startTime = "${c.timeInMillis}"
                endTime = AppUtils.getDayEnd(c).toString()

                Logger.log(startTime)
                Logger.log(endTime)
            }

            okClick?.invoke(payType, startTime, endTime)
            dismiss()
        }
    }

    /**
     * Set back to 0 by setDefaultMonthData, together with the calendar returning to the current
     * month.
     */
    private var monthProgress = 0
    private fun setDefaultMonthData() {
        // Setting new adapters also returns both tag rows to their first item, matching the field
        // defaults set below.
        popCalendarView.visibility = View.GONE

        // 支付方式
        CoroutineScope(Dispatchers.Main).launch {
            (withContext(Dispatchers.IO) { PayTypeLoader.load() } as ArrayList<PayWay>).run {
                val ll = this
                priceFlowLayout.adapter = PriceFilerTagViewAdapter().apply {
                    this.setItems(ll)
                }
            }
        }

        // 日期
        dateFlowLayout.adapter = DataFilerTagViewAdapter().apply {
            this.setItems(dateArr)
        }

        // 数据
        startTime = null
        endTime = null
        payType = SearchTagFactory.ALL_PAY_WAY
        dateFlowLayoutSelection = 0

        // 重置日历
        val c = Calendar.getInstance()
        currentMonth.text = AppUtils.formatDate(c.time, "yyyy年MM月")
        AppUtils.updateStartDateForMonth(c)
        // The current date is preselected, so confirming the custom-date option without picking a
        // day filters on today.
        calendarView.selectedDate = Date()
        calendarView.dateDatas = AppUtils.getMonthDays(c)
        monthProgress = 0
    }

    /**
     * Reports only the item at selectedIndex (0 unless given) as selectable, to match the default
     * pay way.
     */
    class PriceFilerTagViewAdapter(private val selectedIndex: Int = 0) : TagAdapter<PayWay>() {
        override fun getView(parent: FlexboxLayout, position: Int, t: PayWay): View =
                SearchTagFactory.createTagView(this, t.valueCH)

        override fun isItemSelectable(position: Int, t: PayWay): Boolean {
            return position == selectedIndex
        }
    }

    /**
     * Same rule as the price adapter, applied to the date labels; index 0 matches the default of
     * no date limit.
     */
    class DataFilerTagViewAdapter(private val selectedIndex: Int = 0) : TagAdapter<String>() {
        override fun getView(parent: FlexboxLayout, position: Int, t: String): View =
                SearchTagFactory.createTagView(this, t)

        override fun isItemSelectable(position: Int, t: String): Boolean {
            return position == selectedIndex
        }
    }


}
