/*
 * Shows the user's collected activities in a paged, location-aware list, with edit-mode deletion
 * and per-row follow actions. Getting a location needs a permission check first. Each location
 * result, or the lack of one, stores coordinates and requests a page; pull-to-refresh relocates,
 * while load-more reuses the stored coordinates. Edit mode is driven by loadingState on the
 * FavoritesViewModel: a successful deletion sets it to false and removes the matching rows. vm is
 * assigned only in initView, so initView must run before initListener reads vm.loadingState.
 */
package com.dorvinix.user.view.favorites

import app.constant.permission.PermissionGroups
import app.map.location.LocationResult
import app.ui.base.fragment.BaseLazyFragment
import app.user.network.api.UserProfileApiHolder
import app.user.ui.decoration.MarginDecoration
import app.util.AppUtils
import app.api.error.request
import app.api.error.ActListResult
import app.user.favorites.callbacks.FavoritesViewModel
import com.dorvinix.baselibrary.model.UserFollowModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvinix.baselibrary.map.LocationLiveData
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.dorvinix.user.R
import com.dorvinix.user.model.DeleteCollectionModel
import com.dorvinix.user.view.favorites.FavoritesActivity
import com.dorvinix.user.view.favorites.adapter.FavoritesActRvAdapter
import com.dorvinix.user.view.otherDetail.OtherDetailActivity
import kotlinx.android.synthetic.main.user_fragment_mine_favorites_act.*
import pub.devrel.easypermissions.EasyPermissions

/**
 * The EasyPermissions callbacks receive the result of the location request made in
 * getDataWithLocation. Request code 500 links that request to onPermissionsGranted and
 * onPermissionsDenied.
 */
class FavoritesActFragment : BaseLazyFragment(R.layout.user_fragment_mine_favorites_act), EasyPermissions.PermissionCallbacks {

    private lateinit var vm: FavoritesViewModel
    /**
     * The paging cursor is shared by refresh, load-more and getData. Page 0 means the next
     * response replaces the list instead of being appended to it.
     */
    private val pageInfo = PageInfo()
    private val locationLiveData by lazy { LocationLiveData(mContext, null, 2) }
    /**
     * These hold the coordinates of the last request as strings. Load-more sends them again, so
     * every page of one list is queried with the same position.
     */
    private var tempLatitude = ""
    private var tempLongitude = ""
    private val mAdapter by lazy { FavoritesActRvAdapter() }

    override fun initListener() {
        // Each emission, null or not, requests a page at the current pageInfo position. A null
        // result falls back to fixed coordinates and hides the distance labels.
        locationLiveData.observe(this, Observer<LocationResult> {
            if (it == null) {
                mAdapter.setShowLocationDistance(false)
                tempLatitude = "30.67"
                tempLongitude = "104.06"
            } else {
                mAdapter.setShowLocationDistance(true)
                // The cast expects the emitted location to be an AMapLocation; any other type
                // throws ClassCastException.
                tempLatitude = (it.location as AMapLocation).latitude.toString()
                tempLongitude = (it.location as AMapLocation).longitude.toString()
            }
            getData(tempLatitude, tempLongitude)
        })

        //编辑状态修改
        vm.loadingState.observe(this, Observer { state ->
            if (state == null) return@Observer

            //控制布局显示隐藏
            val layout = editLayout
            layout.visibility = if (state) View.VISIBLE else View.GONE
            //改变adapter中的状态
            mAdapter.setEditMode(state)
        })

        mRefreshLayout.setOnRefreshListener {
            // Resetting to page 0 before relocating makes the location callback replace the list
            // rather than append to it.
            pageInfo.resetPage()
            getDataWithLocation()
        }

        // Load-more does not relocate; it requests the next page with the stored coordinates.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            getData(tempLatitude, tempLongitude)
        }, mRecyclerView)

        //全选
        AppUtils.onClick(selectAllTv) { mAdapter.selectAll() }

        //删除
        AppUtils.onClick(deleteTv) {
            val list = mAdapter.getSelectedData()
            // An empty selection sends no delete request.
            if (list.isNotEmpty()) {
                cancelCollection(list)
            }
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as BaseActModel
            ARouter.getInstance().build("/act/detail")
                    .withString("activity_id", model.activityId)
                    .navigation()
        }

        //关注
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.followTv -> {
                    val model = adapter.data[position] as BaseActModel
                    // The request is chosen from the inverse of the current checked state: true
                    // follows, false unfollows.
                    changeFollow((view as CheckableTextView).isChecked.not(), model.user.userId, position)
                }
                R.id.avatarIv -> {
                    val model = adapter.data[position] as BaseActModel
                    // Tapping your own avatar does nothing; only other users open
                    // OtherDetailActivity.
                    if (model.user.userId != AppUtils.getUserId()) {
                        startActivity(Intent(mContext, OtherDetailActivity::class.java).also { intent ->
                            intent.putExtra("user_id", model.user.userId)
                        })
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The view model comes from mContext, not from the fragment itself.
        vm = ViewModelProviders.of(mContext).get(FavoritesViewModel::class.java)

        mRecyclerView.addItemDecoration(MarginDecoration())
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initData() {
        // This empty view is shown until the first response arrives, and getData may later replace
        // it.
        mAdapter.emptyView = AppUtils.createEmptyView(mContext)
        getDataWithLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denial falls back to the same fixed coordinates as a null location and still loads data,
        // without distances.
        if (requestCode == 500) {
            AppUtils.showToast(this, "没有定位权限，无法提供距离服务")
            mAdapter.setShowLocationDistance(false)
            tempLatitude = "30.67"
            tempLongitude = "104.06"
            getData(tempLatitude, tempLongitude)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 500) {
            mAdapter.setShowLocationDistance(true)
            // Once permission is granted, the flow restarts and this time reaches startLocation.
            getDataWithLocation()
        }
    }

    private fun getData(latitude: String, longitude: String) {
        request {
            // Longitude is passed before latitude here, the reverse of getData's own parameter
            // order.
            call = UserProfileApiHolder.INSTANCE.getCollectedActivities(AppUtils.getUserId(), longitude, latitude, pageInfo.qTime, pageInfo.page, pageInfo.size)
            onComplete = {
                mRefreshLayout.finishRefresh()
            }
            // On page 0 the list is replaced, otherwise appended. If result.last is true, the page
            // resets to 0 and load-more ends; otherwise the cursor advances. For example, a first
            // response that is not last moves pageInfo forward, so the next load-more appends.
            onSuccess = { data, _ -> val result = data as ActListResult<BaseActModel>
                if (pageInfo.page == 0) mAdapter.setNewData(result.content) else mAdapter.addData(result.content)
                if (result.last) { pageInfo.resetPage(); mAdapter.loadMoreEnd() } else { pageInfo.nextPage(); mAdapter.loadMoreComplete() }
                if (mAdapter.data.isEmpty()) mAdapter.emptyView = AppUtils.createEmptyView(mContext, "暂时没有收藏的活动~")
            }
            // A failure on page 0 shows its message in the empty view; on later pages load-more is
            // marked failed so it can be retried.
            onError = { e ->
                if (pageInfo.page == 0) mAdapter.emptyView = AppUtils.createEmptyView(mContext, e.message) else mAdapter.loadMoreFail()
            }
        }
    }

    // 有定位权限时重新定位，否则申请权限
    private fun getDataWithLocation() {
        // With permission, startLocation delivers its result through the observer in initListener,
        // which then calls getData.
        if (EasyPermissions.hasPermissions(mContext, *PermissionGroups.LOCATION_PERMISSIONS)) {
            locationLiveData.startLocation()
        } else {
            EasyPermissions.requestPermissions(this, "为了提供更好的服务，需要获取您的当前位置", 500, *PermissionGroups.LOCATION_PERMISSIONS)
        }
    }

    override fun onDestroyView() {
        // Location updates are stopped and destroyed before super so they end together with the
        // view.
        locationLiveData.stopLocation()
        locationLiveData.destroyLocation()
        super.onDestroyView()
    }

    private fun cancelCollection(list: List<BaseActModel>) {
        if (list.isEmpty()) return

        val activityIds = ArrayList<String>(list.size)
        list.forEach {
            activityIds.add(it.activityId)
        }

        request {
            call = UserProfileApiHolder.INSTANCE.deleteCollections(AppUtils.getUserId(), activityIds)
            onSuccess = { data, _ ->
                if (data != null) {
                    // Setting false leaves edit mode through the loadingState observer, which also
                    // hides editLayout.
                    vm.loadingState.value = false
                    AppUtils.showToast(this@FavoritesActFragment, "取消收藏成功")
                    notifyCancelCollection(data as List<DeleteCollectionModel>)
                }
            }
            onError = {
                AppUtils.showToast(this@FavoritesActFragment, it.message)
            }
        }
    }

    /**
     * Synchronized locks on the fragment instance.
     */
    @Synchronized
    private fun notifyCancelCollection(list: List<DeleteCollectionModel>) {
        list.forEach {
            //移除adapter
            val index = mAdapter.data.indexOfFirst { m -> m.activityId == it.activityId }
            if (index >= 0) mAdapter.remove(index)
            //刷新标题
            (requireActivity() as? FavoritesActivity)?.loadAccountRequest()
            //当移除到空布局时，刷新一下
            if (mAdapter.data.isEmpty()) {
                mRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * position is captured when the row is tapped, and the success handler updates whatever row is
     * at that index when the response arrives.
     */
    private fun changeFollow(isFollow: Boolean, followedUserId: String, position: Int) {
        request {
            call = if (isFollow) {
                UserProfileApiHolder.INSTANCE.followUser(AppUtils.getUserId(), followedUserId)
            } else {
                UserProfileApiHolder.INSTANCE.unfollowUser(AppUtils.getUserId(), followedUserId)
            }
            // The returned follow state is copied onto the row's user, and notifyItemChanged with
            // payload 2 asks for a partial rebind instead of a full one. Only a follow shows a
            // toast.
            onSuccess = { data, _ -> mAdapter.data[position].user.copyNewFollowType(data as UserFollowModel)
                if (isFollow) {
                    mAdapter.notifyItemChanged(position, 2)
                    AppUtils.showToast(this@FavoritesActFragment, AppUtils.getString(R.string.already_follow))
                } else {
                    mAdapter.notifyItemChanged(position, 2)
                }
            }
            onError = {
                AppUtils.showToast(this@FavoritesActFragment, it.message)
            }
        }
    }

}
