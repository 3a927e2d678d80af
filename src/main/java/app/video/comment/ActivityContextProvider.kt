/*
 * Casts the held Context to AppCompatActivity on every invoke, throwing unless it is an activity.
 */
package app.video.comment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class ActivityContextProvider(val context: Context?) : () -> AppCompatActivity {
    override fun invoke(): AppCompatActivity {
        return context as AppCompatActivity
    }
}
