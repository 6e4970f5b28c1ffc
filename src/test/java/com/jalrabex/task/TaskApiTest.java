/*
 * Covers how the API's converter unwraps the server's envelope. A normal queryConfig gives a body
 * whose config has gold rate "10000". An unknown profile key gives a null body and shows the
 * server's message as a toast. Fed directly, a code 0 envelope with null data still yields a
 * non-null Config, and one with no data for a list type yields an empty list.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrabex.task.api.models.QueryConfigReq;
import com.jalrabex.task.api.models.QueryConfigRes;

import api.TaskApi;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskApiTest {

    @Test
    public void envelopeGivesDataNullWithToastOrEmptyValue() throws Exception {
        TaskTestServer.login(20);
        QueryConfigRes res = TaskApi.api.queryConfig(new QueryConfigReq()).execute().body();
        assertEquals("10000", res.toQueryConfig().goldRate);

        QueryConfigReq missing = new QueryConfigReq();
        missing.profileKey = "nope";
        assertNull(TaskApi.api.queryConfig(missing).execute().body());
        // The toast is posted asynchronously, so the test waits for it before reading its text.
        TaskTestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("no setting nope", ShadowToast.getTextOfLatestToast());

        Gson gson = new Gson();
        com.jalrabex.task.api.models.Config config = new TaskApi.JsonResponseBodyConverter<>(gson.getAdapter(com.jalrabex.task.api.models.Config.class))
                .convert(ResponseBody.create("{\"code\":0,\"data\":null}", null));
        assertNotNull(config);
        List<QueryConfigRes.Gold> list = new TaskApi.JsonResponseBodyConverter<>(gson.getAdapter(new TypeToken<List<QueryConfigRes.Gold>>() {
        })).convert(ResponseBody.create("{\"code\":0}", null));
        assertTrue(list.isEmpty());
    }
}
