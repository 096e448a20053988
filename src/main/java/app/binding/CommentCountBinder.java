/*
 * Shows a comment count beside an icon. A count of 99 or more switches both the icon and the text
 * color, and a count of zero or less shows a fixed label instead of a number.
 */
package app.binding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.gsb1.R;

public class CommentCountBinder {
    public static void bindCommentCount(Context context, ImageView imageView, TextView textView, int commentCount) {
        if (commentCount >= 99) {
            imageView.setImageResource(R.drawable.zdk);
            textView.setTextColor(context.getResources().getColor(R.color.color_ef4d4d));
        } else {
            imageView.setImageResource(R.drawable.z80);
            // This is a packed ARGB color int, applied directly rather than read from resources.
            textView.setTextColor(-6971984);
        }
        textView.setText(commentCount > 0 ? commentCount + "" : "评论");
    }
}
