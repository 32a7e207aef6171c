/*
 * Room entity for one collected avatar, keyed by id, holding its image url.
 */
package com.ixlelio.compa.avatar.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AvatarDataBean(
    @PrimaryKey val id: Int = 0,
    val sourceUrl: String
)
