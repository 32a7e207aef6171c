/*
 * Toggles whether the detail activity's avatar is collected. If a row with its id exists, that row
 * is deleted; otherwise a new one is inserted. Then, on the main thread, the icon is switched, a
 * toast is shown and the row is made clickable again.
 */
package app.avatar.coroutine

import android.widget.Toast
import avatar.database.AvatarDatabaseHolder
import com.ixlelio.compa.R
import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity
import com.ixlelio.compa.avatar.database.AvatarDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleCollectCoroutine(activity: XingqiuAvatarDetailActivity) {
    // 获取数据库引用
    val database = AvatarDatabaseHolder.getDatabase(activity)
    // When the database is null, dao is null and the check below fails, so the else branch runs.
    // It shows the collected icon and success toast even though nothing is inserted.
    val dao = database?.avatarDao

    // 检查当前角色是否已经收藏
    if (dao?.getById(activity.avatarId) != null) {
        // 如果已经收藏，则删除角色
        dao.delete(AvatarDataBean(activity.avatarId, activity.sourceUrl))
        // 在主线程上显示Toast信息
        withContext(Dispatchers.Main) {
            activity.getBinding().run {
                this.imageCenter.setImageResource(R.drawable.xingqiu_icon_uncollect) }
            Toast.makeText(activity, "取消收藏成功~", Toast.LENGTH_SHORT).show()
            activity.getBinding().row.isClickable = true
        }
    } else {
        // 如果未收藏，则添加角色
        dao?.insert(AvatarDataBean(activity.avatarId, activity.sourceUrl))
        // 在主线程上显示Toast信息
        withContext(Dispatchers.Main) {
            activity.getBinding().run {
                this.imageCenter.setImageResource(R.drawable.xingqiu_icon_collect) }
            Toast.makeText(activity, "收藏成功~", Toast.LENGTH_SHORT).show()
            activity.getBinding().row.isClickable = true
        }
    }
}
