/*
 * Shows a drop-down of payment-type tags read from the local database and reports the one tag the
 * user picks. onCreate passes the preselected id to setPriceTag. That method builds the list off
 * the main thread and then binds it to the tag layout on the main thread. A checked tag goes to
 * onSelectedCallback as a one-item list, and the popup closes.
 */
package app.filter.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.flexbox.tag.TagAdapter
import com.google.android.flexbox.FlexboxLayout
import com.dorvinix.act.R
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.AppUtils

@SuppressLint("ViewConstructor")
class PayTypePopup(mContext: Context, dropView: View,private val selectedId:String? = null) :
        BasePopupContainer<PopupListModel>(mContext, dropView) {

    override fun getImplLayoutId(): Int {
        return R.layout.act_list_filter_pay_type
    }

    override fun onCreate() {
        super.onCreate()
        setPriceTag(selectedId)
    }

    private fun setPriceTag(defaultSelectedId:String?){
        val singleSelectList = ArrayList<PopupListModel>()
        // The leading entry has an empty id, so it starts selected only when the id is exactly an
        // empty string; a null selectedId leaves it unselected.
        singleSelectList.add(PopupListModel("","全部","全部","" == defaultSelectedId))
        // The rows are read on the IO dispatcher, and the finished list is handed to the view only
        // from the nested Main launch.
        GlobalScope.launch (Dispatchers.IO) {
            val payWayDao = DatabaseFactory.getInstance().payWayDao()
            val all = payWayDao.getAll()
            all.forEach {
                // A row starts selected when its name equals defaultSelectedId.
                singleSelectList.add(PopupListModel(it.name,it.valueCH,it.valueCH,it.name == defaultSelectedId))
            }
            GlobalScope.launch (Dispatchers.Main){
                findViewById<TagFlowLayout>(R.id.priceTag).run {
                    setAtLeastOneSelect(true)
                    adapter = object : TagAdapter<PopupListModel>(singleSelectList) {
                        override fun getView(parent: FlexboxLayout, position: Int, model: PopupListModel): View {
                            return AppUtils.createTagView(mContext, model.content)
                        }

                        override fun onItemChecked(data: PopupListModel, position: Int, view: View, checked: Boolean) {
                            // Only checking reports a choice; unchecking a tag does nothing.
                            if (checked) {
                                onSelectedCallback?.invoke(arrayListOf(data))
                                dismiss()
                            }
                        }
                        // Returns the selected flag that was set when the list was built.
                        override fun isItemSelectable(position: Int, t: PopupListModel): Boolean {
                            return t.selected
                        }
                    }
                }
            }
        }
    }
}
