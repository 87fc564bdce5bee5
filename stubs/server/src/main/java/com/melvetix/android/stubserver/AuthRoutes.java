// Stand-in for the app's backend: the sign-in service (prefix /oauth): an OAuth authorization-code endpoint with a plain user picker
// (or auto-approve with ?user=<username>) and a token endpoint issuing random tokens kept in memory.
package com.melvetix.android.stubserver;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

final class AuthRoutes extends BaseRoutes {
    static final long TOKEN_SECONDS = 24 * 3600;

    AuthRoutes(Store store) {
        super(store);
    }

    @Override
    void register(Router r) {
        r.on("GET", "/oauth/auth", this::authorize);
        r.on("POST", "/oauth/token", this::token);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private Object authorize(Req q) {
        String redirect = q.q("redirect_uri");
        if (!"code".equals(q.q("response_type")) || q.q("client_id") == null || redirect == null) {
            throw new Router.HttpError(400, "response_type=code, client_id and redirect_uri are required");
        }
        String username = q.q("user") != null ? q.q("user") : q.q("login_hint");
        String error = null;
        if (username != null && !username.isBlank()) {
            JsonObject user = store.userByName(username.trim());
            if (user == null && "sign-up".equals(q.q("action"))) {
                synchronized (store) {
                    user = J.o("id", store.nextId(), "username", username.trim(), "email", username.trim() + "@example.test", "name", username.trim(),
                            "avatar", "local://placeholder_avatar", "publicId", "u-" + username.trim(), "newsletter", false);
                    store.users.add(user);
                }
            }
            if (user != null && !store.deletedUsers.contains(J.l(user, "id"))) {
                String code = store.randomToken();
                synchronized (store) {
                    // Codes stay in the store until redeemed and carry no expiry, while OAuth
                    // requires an authorization code to expire shortly after it is issued.
                    store.authCodes.put(code, J.o("userId", J.l(user, "id"), "redirect", redirect, "clientId", q.q("client_id"),
                            "challenge", q.q("code_challenge"), "method", q.q("code_challenge_method"), "scope", q.q("scope")));
                }
                String state = q.q("state");
                return Router.Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                        + (state == null ? "" : "&state=" + enc(state)));
            }
            error = user == null ? "No account named " + username : "The account " + username + " was deleted";
        }
        StringBuilder page = new StringBuilder("<!doctype html><html><body><h1>Sign in (stand-in)</h1>");
        if (error != null) page.append("<p>").append(html(error)).append("</p>");
        page.append("<form method=\"get\" action=\"/oauth/auth\">");
        for (Map.Entry<String, java.util.List<String>> e : q.query.entrySet()) {
            if (e.getKey().equals("user")) continue;
            page.append("<input type=\"hidden\" name=\"").append(html(e.getKey())).append("\" value=\"").append(html(e.getValue().get(0))).append("\">");
        }
        page.append("<label>User <input name=\"user\" list=\"users\"></label><datalist id=\"users\">");
        for (JsonObject u : store.users) page.append("<option value=\"").append(html(J.s(u, "username"))).append("\">");
        page.append("</datalist><button type=\"submit\">Continue</button></form></body></html>");
        return Router.Reply.html(page.toString());
    }

    private static Router.Reply oauthError(String error, String description) {
        return Router.Reply.json(400, J.o("error", error, "error_description", description));
    }

    private Object token(Req q) throws NoSuchAlgorithmException {
        Map<String, String> f = q.form();
        String grant = f.get("grant_type");
        long userId;
        String scope;
        if ("authorization_code".equals(grant)) {
            JsonObject code;
            synchronized (store) {
                code = store.authCodes.remove(f.getOrDefault("code", ""));
            }
            if (code == null) return oauthError("invalid_grant", "Unknown or used code");
            if (!J.s(code, "redirect").equals(f.get("redirect_uri"))) return oauthError("invalid_grant", "redirect_uri does not match");
            // The client_id is compared only when the token request sends one. OAuth requires it
            // from any client that does not authenticate, and this stub authenticates no client.
            if (f.get("client_id") != null && !J.s(code, "clientId").equals(f.get("client_id"))) return oauthError("invalid_client", "client_id does not match");
            String challenge = J.s(code, "challenge");
            if (challenge != null) {
                String verifier = f.getOrDefault("code_verifier", "");
                // A challenge stored with no method, or with any method other than plain, is
                // checked as S256 here, whereas PKCE treats a missing method as plain.
                String computed = "plain".equals(J.s(code, "method")) ? verifier : Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
                if (!challenge.equals(computed)) return oauthError("invalid_grant", "code_verifier does not match");
            }
            userId = J.l(code, "userId");
            scope = J.s(code, "scope");
        } else if ("refresh_token".equals(grant)) {
            Long id;
            synchronized (store) {
                id = store.refreshTokens.get(f.getOrDefault("refresh_token", ""));
            }
            if (id == null || store.deletedUsers.contains(id)) return oauthError("invalid_grant", "Unknown refresh token");
            userId = id;
            scope = f.get("scope");
        } else {
            return oauthError("unsupported_grant_type", "grant_type must be authorization_code or refresh_token");
        }
        String access = store.issueToken(userId);
        String refresh = "refresh_token".equals(grant) ? f.get("refresh_token") : store.randomToken();
        synchronized (store) {
            store.refreshTokens.put(refresh, userId);
        }
        JsonObject reply = J.o("access_token", access, "token_type", "Bearer", "expires_in", TOKEN_SECONDS, "refresh_token", refresh);
        if (scope != null) reply.addProperty("scope", scope);
        return reply;
    }
}
