/*
 * Web screen that loads the address held in url_user.
 */
package com.ixlelio.compa.web;

import com.ixlelio.compa.R;

public final class UserActivity extends BaseWebActivity {
    public UserActivity() {
        super(R.string.url_user);
    }
}
