/*
 * Deletes the adapter's selected avatars from the database, then on the main thread shows a
 * confirmation toast and makes the title and subtitle clickable again.
 */
package app.avatar.coroutine

import android.widget.Toast
import avatar.database.AvatarDatabaseHolder
import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity
import com.ixlelio.compa.avatar.database.AvatarDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cancelSelectCoroutine(activity: XingqiuAvatarCollectActivity) {
    val database = AvatarDatabaseHolder.getDatabase(activity)
    // If the database or its dao is null, nothing is deleted, but the toast still shows and both
    // views are re-enabled.
    database?.avatarDao?.run {
        val selectedItems = activity.mAdapter.getSelectedItems()
        val selectedItemsCopy = selectedItems.map {
            AvatarDataBean(it.id, it.sourceUrl)
        }
        deleteAll(selectedItemsCopy)
    }
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, "取消成功", Toast.LENGTH_SHORT).show()
        activity.getBinding().title.isClickable = true
        activity.getBinding().subtitle.isClickable = true
    }
}
