/*
 * Sends remote log entries through the LoggingViewModel that WelcomeActivity creates, then checks
 * both what LpgRule's server received and what the view model hands back. log submits one request
 * and waits for its result; the two tests differ only in whether the endpoint and request body are
 * filled in.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.LoggingPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel;
import pcx.indianoil.in.utils.Resource;
import pcx.indianoil.in.view.login.WelcomeActivity;

/** Remote logging through WelcomeActivity's LoggingViewModel: the log reaches the server and the LoggingResponse table. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLoggingTest {

    @Rule
    public LpgRule lpg = new LpgRule();

    private static Resource<LoggingResponse> log(LoggingViewModel viewModel, String endpoint, String requestJson) {
        // Every emission is kept, because the LiveData may report non-SUCCESS states before the
        // final one.
        List<Resource<LoggingResponse>> seen = new ArrayList<>();
        LiveData<Resource<LoggingResponse>> response = viewModel.getLoggingResponse();
        response.observeForever(seen::add);
        // Only the endpoint and request JSON vary per call; the other fields are fixed, including
        // a logged response body with ErrorCode 0.
        viewModel.setLoggingPostRequest(new LoggingPostRequest("LPG", "Android", "39", "17-Dec-2026_10:00:00",
                endpoint, requestJson, "{\"ErrorCode\":\"0\"}", "tracking-1", "Mobility", "3.9"));
        // Waits until the latest emission is SUCCESS; an earlier SUCCESS that was followed by
        // another state is not returned.
        return LpgRule.waitFor(() -> {
            Resource<LoggingResponse> last = seen.isEmpty() ? null : seen.get(seen.size() - 1);
            return last != null && last.status == Resource.Status.SUCCESS ? last : null;
        });
    }

    @Test
    public void aLogIsSentAndItsAnswerKept() {
        WelcomeActivity welcome = lpg.launch();
        Resource<LoggingResponse> result = log(welcome.getLoggingViewModel(), "FetchVendorList", "{\"Source\":\"Mobility\"}");
        assertEquals("0", result.data.getErrorCode());
        // The server keeps each accepted log as a JSON object, and its AppEndpointURL carries the
        // endpoint passed to log.
        assertEquals(1, lpg.server.logs().size());
        assertEquals("FetchVendorList", lpg.server.logs().get(0).get("AppEndpointURL").getAsString());
    }

    @Test
    public void aRefusedLogKeepsNoAnswer() {
        WelcomeActivity welcome = lpg.launch();
        // An empty endpoint and body still end in SUCCESS, but with no data and nothing stored on
        // the server.
        Resource<LoggingResponse> result = log(welcome.getLoggingViewModel(), "", "");
        assertNull(result.data);
        assertEquals(0, lpg.server.logs().size());
    }
}
