/*
 * Web screen that loads the address held in url_privacy.
 */
package com.ixlelio.compa.web;

import com.ixlelio.compa.R;

public final class PrivacyActivity extends BaseWebActivity {
    public PrivacyActivity() {
        super(R.string.url_privacy);
    }
}
