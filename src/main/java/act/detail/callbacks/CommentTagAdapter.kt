/*
 * Shows comment tags as TextViews in a FlexboxLayout through the TagAdapter base, labelling each
 * with its content and times. Only the tag whose id equals the one given at construction is
 * selectable.
 */
package act.detail.callbacks

import android.view.View
import android.widget.TextView
import app.flexbox.tag.TagAdapter
import app.util.AppUtils
import com.google.android.flexbox.FlexboxLayout
import com.dorvinix.act.R
import com.dorvinix.act.model.TagModel

/**用以显示评论tag*/
class CommentTagAdapter(private val context2: ActDetailCommentFragment,
                        private val selectedTagId:String?,
                        list: List<TagModel>) : TagAdapter<TagModel>(list) {

    override fun getView(parent: FlexboxLayout, position: Int, model: TagModel): View {
        // Throws if the fragment has no context, for example when it is detached, because of the
        // non-null assertion.
        val view=AppUtils.inflate(R.layout.act_comment_tag_view,context2.context!!) as TextView
        view.text=model.content+" " +model.times
        return view
    }

    override fun isItemSelectable(position: Int, model: TagModel): Boolean {
        // With a null selectedTagId, only a tag whose commentTagId is also null matches.
        return selectedTagId == model.commentTagId
    }
}
