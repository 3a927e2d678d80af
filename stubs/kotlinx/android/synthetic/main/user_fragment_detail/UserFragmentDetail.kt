// Stand-in for the kotlinx.android.synthetic accessors of layout user_fragment_detail (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_fragment_detail

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorvinix.act.R
import com.dorvinix.titlebarlib.CustomTitleBar
import com.google.android.material.appbar.AppBarLayout
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * With no fragment view, view!! throws here; the plugin's accessors give null instead and cache
 * found views.
 */
val Fragment.appBarLayout: AppBarLayout get() = view!!.findViewById(R.id.appBarLayout)
val Fragment.userBgIv: ImageView get() = view!!.findViewById(R.id.userBgIv)
val Fragment.avatarLayout: FrameLayout get() = view!!.findViewById(R.id.avatarLayout)
val Fragment.titleBar: CustomTitleBar get() = view!!.findViewById(R.id.titleBar)
val Fragment.magicIndicator: MagicIndicator get() = view!!.findViewById(R.id.magicIndicator)
val Fragment.userViewPager: ViewPager2 get() = view!!.findViewById(R.id.userViewPager)
