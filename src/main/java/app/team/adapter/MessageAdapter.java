/*
 * Binds message notification rows in a recycler list. Each row shows the sender's avatar, which
 * opens the sender's home page when tapped, along with a formatted time, the nickname and the
 * content. When replies exist, only the first one is shown. It appears as a nickname line followed
 * by its content, and the text is cleaned by dropping a blank first or last line and removing the
 * indent that all non-blank lines share.
 */
package app.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.load.ImageLoaderKt;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActMessageModel;
import com.dorvinix.rclib.RCImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * 消息通知列表的Adapter
 */
public final class MessageAdapter extends BaseRecyclerAdapter {

    public MessageAdapter(@NotNull Context mContext) {
        super(mContext);
    }

    /** The context the rows are built in. */
    public final Context getContext() {
        return getMContext();
    }

    /**
     * Static form of getContext for callers that hold only an adapter reference.
     */
    public static final Context contextOf(MessageAdapter adapter) {
        return adapter.getMContext();
    }

    @NotNull
    @Override
    public ContainerViewHolder initViewHolder(@NotNull ViewGroup parent, final int viewType) {
        // A throwaway LinearLayout is given as root with attachToRoot false, so the row's layout
        // params are built for a LinearLayout without the row being added to it.
        return new ContainerViewHolder(
                LayoutInflater.from(getMContext()).inflate(R.layout.act_item_msg, new LinearLayout(getMContext()), false));
    }

    @Override
    public void setItemData(@NotNull ContainerViewHolder holder, int position, @NotNull Object data) {
        final ActMessageModel model = (ActMessageModel) data;

        RCImageView imageView = holder.getContainerView().findViewById(R.id.msgUserHead);
        ImageLoaderKt.loadAvatar$default(imageView, model.getUser().getAvatarUrl(), null, 2);
        // The lambda returns Unit.INSTANCE because AppUtils.onClick takes a Kotlin function
        // returning Unit.
        AppUtils.onClick((View) imageView,
                it -> { AppUtils.openUserHome(getMContext(), model.getUser().getUserId()); return kotlin.Unit.INSTANCE; });

        TextView msgTime = holder.getContainerView().findViewById(R.id.msgTime);
        msgTime.setText(AppUtils.formatTime(model.getAddTime()));

        TextView userName = holder.getContainerView().findViewById(R.id.msgUserName);
        userName.setText(model.getUser().getNickname());

        TextView msgContent = holder.getContainerView().findViewById(R.id.msgContent);
        msgContent.setText(model.getContent());

        List<ActMessageModel> replyList = model.getReplyList();

        TextView replyContent = holder.getContainerView().findViewById(R.id.msgReplyContent);
        // Visibility is reset on every bind, so a reused row does not keep showing a reply from an
        // earlier message.
        replyContent.setVisibility(replyList == null || replyList.isEmpty() ? View.GONE : View.VISIBLE);

        if (replyList != null && !replyList.isEmpty()) {
            // Only the first reply is shown, and the rest of the list is not read.
            ActMessageModel replyModel = replyList.get(0);
            // 格式：第一行 "昵称 回复:"，第二行为回复内容；随后去掉公共缩进和首尾空行
            String rawText = "\n" +
                    replyModel.getUser().getNickname() + " 回复:\n" +
                    replyModel.getContent() +
                    "\n";
            // Example: nickname "A" and content "hi" give the lines "", "A 回复:", "hi", "". The
            // blank first and last lines are dropped, giving "A 回复:\nhi".
            List<String> lines = StringsKt.lines(rawText);

            // Blank lines are left out of the indent measurement, so the empty first and last
            // lines cannot force the minimum to zero.
            List<String> nonBlankLines = new ArrayList<>();
            for (String line : lines) {
                if (!StringsKt.isBlank(line)) {
                    nonBlankLines.add(line);
                }
            }

            // 每个非空行开头空白字符的数量
            List<Integer> indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
            for (String line : nonBlankLines) {
                int length = line.length();
                int indent = 0;
                // The scan stops at the first non-whitespace character. Running off the end sets
                // -1, which is then replaced by the line's full length.
                while (true) {
                    if (indent >= length) {
                        indent = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(indent))) {
                        break;
                    }
                    indent++;
                }
                if (indent == -1) {
                    indent = line.length();
                }
                indents.add(indent);
            }

            // This keeps the smallest indent, or null when there are no non-blank lines, in which
            // case minIndent becomes 0. Example: nickname "A" and content " hi" give indents 0 and
            // 1, so minIndent is 0 and nothing is stripped.
            Integer smallestIndent = null;
            for (Integer indent : indents) {
                if (smallestIndent == null || smallestIndent.compareTo(indent) > 0) {
                    smallestIndent = indent;
                }
            }
            int minIndent = smallestIndent != null ? smallestIndent : 0;

            // lastIndex counts all lines, blank ones included, so only the very first and very
            // last line can be dropped.
            int lastIndex = CollectionsKt.getLastIndex(lines);
            Collection<String> trimmedLines = new ArrayList<>();
            int index = 0;
            for (String line : lines) {
                int nextIndex = index + 1;
                // A negative index only comes from the counter overflowing, which throws instead
                // of continuing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String trimmed;
                // A blank first or last line becomes null and is skipped. Blank lines in the
                // middle are kept and stripped like the others.
                if ((index == 0 || index == lastIndex) && StringsKt.isBlank(line)) {
                    trimmed = null;
                } else {
                    if (minIndent < 0) {
                        throw new IllegalArgumentException("Requested character count " + minIndent + " is less than zero.");
                    }
                    // Math.min keeps lines shorter than the indent from throwing; they become
                    // empty instead.
                    trimmed = line.substring(Math.min(minIndent, line.length()));
                }
                if (trimmed != null) {
                    trimmedLines.add(trimmed);
                }
                index = nextIndex;
            }

            // The kept lines are joined with "\n" and no trailing separator. The raw text length
            // only sizes the builder.
            StringBuilder builder = new StringBuilder(rawText.length());
            int count = 0;
            for (String line : trimmedLines) {
                if (++count > 1) {
                    builder.append("\n");
                }
                builder.append(line);
            }
            replyContent.setText(builder.toString());
        }
    }
}
