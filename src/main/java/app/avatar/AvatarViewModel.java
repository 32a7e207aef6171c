package app.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlelio.compa.R;
import com.ixlelio.compa.avatar.bean.AvatarBean;

import kotlin.io.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of avatars from the avatar server, whose address is the avatar_server string.
 */
public final class AvatarViewModel extends AndroidViewModel {
    public final MutableLiveData<List<AvatarBean>> avatars = new MutableLiveData<>();
    /**
     * The next page to ask for.
     */
    public int page = 1;

    public AvatarViewModel(Application application) {
        super(application);
    }

    /**
     * Off the main thread, fetches the page (below 1 means the first) and posts its avatars. A
     * failed request posts an empty list, so a refresh or load-more still ends.
     */
    public void loadPage(int page) {
        int requested = Math.max(page, 1);
        String address = getApplication().getString(R.string.avatar_server) + requested;
        new Thread(() -> {
            List<AvatarBean> list = new ArrayList<>();
            try (InputStream input = new URL(address).openStream()) {
                JSONArray array = new JSONArray(new String(ByteStreamsKt.readBytes(input), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AvatarBean avatar = new AvatarBean();
                    avatar.setId(item.getInt("id"));
                    avatar.setSourceUrl(item.getString("sourceUrl"));
                    list.add(avatar);
                }
                this.page = requested + 1;
            } catch (IOException | JSONException e) {
                list.clear();
            }
            avatars.postValue(list);
        }).start();
    }
}
