package com.ixlelio.compa.avatar.database;

import androidx.room.RoomDatabase;

import avatar.database.AvatarDao;

/**
 * Collected avatars, in the avatar_bean table.
 */
public abstract class AvatarDatabase extends RoomDatabase {
    public abstract AvatarDao getAvatarDao();
}
