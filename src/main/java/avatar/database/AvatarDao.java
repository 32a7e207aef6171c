/*
 * Declares the avatar record operations: getAll returns an observable list, getById returns one
 * bean found by id, and insert, delete and deleteAll write beans.
 */
package avatar.database;

import androidx.lifecycle.LiveData;

import com.ixlelio.compa.avatar.database.AvatarDataBean;

import java.util.List;

public interface AvatarDao {

    /**
     * 获取指定库中的全部数据
     */
    LiveData<List<AvatarDataBean>> getAll();

    /**
     * 获取指定库中的指定标识的数据
     * @param id 数据标识
     */
    AvatarDataBean getById(int id);

    /**
     * 插入数据
     */
    public void insert(AvatarDataBean avatar);

    /**
     * 删除数据
     */
    void delete(AvatarDataBean avatar);

    /**
     * 全部删除
     *
     */
    public void deleteAll(List<AvatarDataBean> avatars);

}
