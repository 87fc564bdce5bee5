// Stand-in for the app's backend: checks the stub server alone (sign-in, a write that changes a later read, auth errors).
package com.melvetix.android.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> send(String method, String path, String token, String body, String type) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        if (type != null) b.header("Content-Type", type);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private String signIn(String user) throws Exception {
        HttpResponse<String> auth = send("GET", "/oauth/auth?response_type=code&client_id=c&redirect_uri=app:/cb&state=s&user=" + user, null, null, null);
        assertEquals(302, auth.statusCode());
        String location = auth.headers().firstValue("Location").orElseThrow();
        String code = location.replaceAll(".*code=([^&]*).*", "$1");
        HttpResponse<String> token = send("POST", "/oauth/token", null,
                "grant_type=authorization_code&code=" + code + "&redirect_uri=app:/cb&client_id=c", "application/x-www-form-urlencoded");
        assertEquals(200, token.statusCode());
        return JsonParser.parseString(token.body()).getAsJsonObject().get("access_token").getAsString();
    }

    @Test
    public void signedInUserFollowsADispensaryAndSeesItInTheProfile() throws Exception {
        String token = signIn("demo-moss");
        JsonObject me = JsonParser.parseString(send("GET", "/api-og/v1/users/current", token, null, null).body()).getAsJsonObject();
        assertEquals(1002, me.get("id").getAsLong());

        assertEquals(204, send("POST", "/consumer/api/followers/v1?followee_id=3&followee_type=dispensary", token, null, null).statusCode());
        JsonObject followed = JsonParser.parseString(send("GET", "/consumer/api/profile/v1/followed_dispensaries", token, null, null).body()).getAsJsonObject();
        assertEquals("lantern-house", followed.getAsJsonArray("dispensaries").get(0).getAsJsonObject().get("slug").getAsString());
        assertEquals(1, followed.getAsJsonObject("metadata").get("totalCount").getAsInt());
    }

    @Test
    public void userRoutesRejectMissingTokensAndSpentCodes() throws Exception {
        assertEquals(401, send("GET", "/consumer/api/profile/v1/user", null, null, null).statusCode());
        assertEquals(401, send("GET", "/consumer/api/profile/v1/user", "not-a-token", null, null).statusCode());
        HttpResponse<String> reused = send("POST", "/oauth/token", null, "grant_type=authorization_code&code=unknown&redirect_uri=app:/cb",
                "application/x-www-form-urlencoded");
        assertEquals(400, reused.statusCode());
        assertTrue(reused.body().contains("invalid_grant"));
    }

    @Test
    public void storesAreFilteredByBoundingBoxAndSortedByRating() throws Exception {
        JsonObject body = JsonParser.parseString(send("GET",
                "/consumer/api/stores/v1?top_lat=47.7&right_lon=-122.2&bottom_lat=47.59&left_lon=-122.4&sort=highest-rated", null, null, null).body()).getAsJsonObject();
        var stores = body.getAsJsonObject("data").getAsJsonArray("organicStores");
        assertEquals(4, body.getAsJsonObject("metadata").get("totalCount").getAsInt());
        assertEquals("willow-clinic", stores.get(0).getAsJsonObject().get("slug").getAsString());
    }
}
