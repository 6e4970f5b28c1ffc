// Stand-in for the lhl result library: the answer to one startActivityForResult.
package com.lhl.result.activity;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
