// Stand-in for the kotlin-android-extensions synthetic accessors of layout home_recommend_container (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.home_recommend_container

import android.view.View
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.ActIntroItemView
import com.dorvinix.act.cstmview.HomeRecommendUser
import com.dorvinix.act.cstmview.HomeRecommendVideo

val View.homeRecommendAct: ActIntroItemView get() = findViewById(R.id.homeRecommendAct)
val View.homeRecommendUser: HomeRecommendUser get() = findViewById(R.id.homeRecommendUser)
val View.homeRecommendVideo: HomeRecommendVideo get() = findViewById(R.id.homeRecommendVideo)
