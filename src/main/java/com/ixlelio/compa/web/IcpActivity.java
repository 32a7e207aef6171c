/*
 * Web screen that loads the address held in url_icp.
 */
package com.ixlelio.compa.web;

import com.ixlelio.compa.R;

public final class IcpActivity extends BaseWebActivity {
    public IcpActivity() {
        super(R.string.url_icp);
    }
}
