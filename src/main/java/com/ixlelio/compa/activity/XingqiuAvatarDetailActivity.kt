/*
 * Detail screen for one avatar. It inflates its layout by hand into ImageRowBinding and reads the
 * avatar id and url from the intent. It shows the image with rounded corners and wires the back,
 * collect-toggle and save listeners. loadData then reads the collected state on an IO coroutine
 * and, on the main thread, sets the icon and unlocks the row. loadData depends on avatarId, which
 * setupViews fills from the intent, so it would look up -1 if it ran first.
 */
package com.ixlelio.compa.activity

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import avatar.binding.ImageRowBinding
import app.avatar.coroutine.ActionClickListener
import app.avatar.coroutine.CloseDetailListener
import app.avatar.coroutine.SaveAvatarListener
import app.avatar.coroutine.ViewBindingActivity
import avatar.database.AvatarDatabaseHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixlelio.compa.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XingqiuAvatarDetailActivity : ViewBindingActivity<ImageRowBinding>() {

    /**
     * Stays -1 until setupViews reads the intent, and remains -1 when the intent has no
     * "avatar_id" extra.
     */
    var avatarId = -1
    /**
     * Empty when the intent has no "sourceUrl". It is used both to load the image and in the beans
     * the collect toggle writes.
     */
    var sourceUrl = ""

    /**
     * Looks up the five required views in a fixed order and builds the binding only when every one
     * is found. Otherwise it throws, naming the first view that was missing.
     */
    override fun inflateBinding(inflater: LayoutInflater): ImageRowBinding {
        val view = inflater.inflate(R.layout.xingqiu_activity_avatar_detail, null, false)
        // id of the first required view that is missing, reported in the exception
        var missingId = R.id.iv_back
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        if (ivBack != null) {
            missingId = R.id.iv_collect
            val ivCollect = view.findViewById<ImageView>(R.id.iv_collect)
            if (ivCollect != null) {
                missingId = R.id.iv_meme
                val ivMeme = view.findViewById<ImageView>(R.id.iv_meme)
                if (ivMeme != null) {
                    missingId = R.id.ll_collect
                    val llCollect = view.findViewById<LinearLayout>(R.id.ll_collect)
                    if (llCollect != null) {
                        missingId = R.id.tv_download
                        val tvDownload = view.findViewById<TextView>(R.id.tv_download)
                        if (tvDownload != null) {
                            // The root view is cast to ConstraintLayout, so a layout with any
                            // other root type throws ClassCastException here.
                            return ImageRowBinding(view as ConstraintLayout, ivBack, ivCollect, ivMeme, llCollect,
                                tvDownload)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        val binding = getBinding()

        binding.imageLeft.setOnClickListener(CloseDetailListener(this))

        // 数据加载
        intent?.apply {
            avatarId = getIntExtra("avatar_id", -1)
            sourceUrl = getStringExtra("sourceUrl") ?: ""
        }

        Glide.with(this)
            .load(sourceUrl)
            .apply(
                RequestOptions()
                    .transform(
                        RoundedCorners(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        Resources.getSystem().displayMetrics).toInt())
                    )
            ).into(binding.imageRight)
        // The row stays unclickable until loadData has read the collected state and sets it back
        // to true.
        binding.row.setOnClickListener(ActionClickListener(this))
        // setOnClickListener makes the row clickable again, so this has to come after it.
        binding.row.isClickable = false
        binding.label.setOnClickListener(SaveAvatarListener(this))
    }

    override fun loadData() {        // 设置收藏或不收藏状态
        // The database lookup runs on IO. The UI changes switch to Main because views may only be
        // touched on the main thread.
        this.lifecycleScope.launch(Dispatchers.IO) {
            val database = AvatarDatabaseHolder.getDatabase(this@XingqiuAvatarDetailActivity)
            val bean = database?.avatarDao?.getById(avatarId)
            withContext(Dispatchers.Main) {
                getBinding().run {
                    // A non-null bean means a row with this id is stored, so the avatar is shown
                    // as collected.
                    if (bean != null) {
                        this.imageCenter.setImageResource(R.drawable.xingqiu_icon_collect)
                    } else {
                        this.imageCenter.setImageResource(R.drawable.xingqiu_icon_uncollect)
                    }
                    this.row.isClickable = true
                }
            }
        }
    }
}
