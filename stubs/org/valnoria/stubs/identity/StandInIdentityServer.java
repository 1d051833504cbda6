// Stand-in for the sign-in service (an Okta organisation with its default authorization server),
// which is outside the app and is not rebuilt. It lets the program's sign-in code
// (org.valnoria.ldsaccount.okta) run against a local server: it holds one test account and one
// registered client, binds to 127.0.0.1 on a free port, and answers as the identity server would:
//   GET  /oauth2/default/.well-known/openid-configuration   the endpoints
//   POST /api/v1/authn                                      primary authentication (AuthN)
//   POST /api/v1/authn/factors/{id}/verify                  challenge or verify the e-mail factor
//   GET  /oauth2/default/v1/authorize                       a code for a session token (302 to the redirect URI)
//   POST /oauth2/default/v1/token                           authorization code, refresh token, client credentials
//   GET  /oauth2/default/v1/userinfo                        the claims of an access token
//   POST /oauth2/default/v1/revoke                          revokes a refresh token
// Every check is made for real: password, state token, passcode, session token, client secret,
// redirect URI, code, refresh token. Tokens are JWTs signed with HMAC-SHA256 under a key made at
// random for each server; codes, session and refresh tokens are random and single-server.
// The client id and secret are made at random too; the program reads them (and the base URI) from
// its settings, the system properties ldsaccount.oauth.baseUri/clientId/clientSecret.
package org.valnoria.stubs.identity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInIdentityServer implements AutoCloseable {

  /** The scopes the authorization server grants to users. */
  private static final Set<String> USER_SCOPES =
      new LinkedHashSet<>(Arrays.asList("openid", "profile", "email", "offline_access", "cmisid"));
  /** The scopes it grants to the client itself (client credentials). */
  private static final Set<String> CLIENT_SCOPES = new LinkedHashSet<>(Arrays.asList("client_token"));

  private static final long TRANSACTION_SECONDS = 5 * 60;
  private static final long ACCESS_TOKEN_SECONDS = 60 * 60;

  private final SecureRandom random = new SecureRandom();
  private final byte[] signingKey = new byte[32];
  private final String keyId = UUID.randomUUID().toString();

  // the test account
  private final String username;
  private final String password;
  private final String firstName;
  private final String lastName;
  private final String email;
  private final String userId = "00u" + randomToken(12);
  private final String churchAccountId = String.valueOf(1_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000L);
  private final String churchCmisId = String.valueOf(100_000_000L + (random.nextLong() & Long.MAX_VALUE) % 900_000_000L);
  private final String churchCmisUuid = UUID.randomUUID().toString();
  private final String passwordFactorId = "00o" + randomToken(12);
  private final String emailFactorId = "emf" + randomToken(12);
  private volatile boolean emailFactorEnrolled;

  // the registered client
  private final String clientId = "0oa" + randomToken(16);
  private final String clientSecret = randomToken(32);
  private final String redirectUri;

  private final HttpServer server;
  private final ExecutorService executor;
  private final String baseUri;

  private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
  private final Map<String, Long> sessionTokens = new ConcurrentHashMap<>();
  private final Map<String, Grant> codes = new ConcurrentHashMap<>();
  private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
  private final Map<String, String> outbox = new ConcurrentHashMap<>();

  /** An AuthN transaction, named by its state token. */
  private static final class Transaction {
    final long expiresAt;
    String passcode;
    long passcodeExpiresAt;

    Transaction(long expiresAt) {
      this.expiresAt = expiresAt;
    }
  }

  /** What a code or a refresh token stands for. */
  private static final class Grant {
    final Set<String> scopes;
    final String nonce;
    final String redirectUri;
    final long expiresAt;

    Grant(Set<String> scopes, String nonce, String redirectUri, long expiresAt) {
      this.scopes = scopes;
      this.nonce = nonce;
      this.redirectUri = redirectUri;
      this.expiresAt = expiresAt;
    }
  }

  /**
   * A server holding the account [username]/[password] (its profile: [firstName], [lastName],
   * [email]) and one client that may be redirected only to [redirectUri]. Call [start] to serve.
   */
  public StandInIdentityServer(String username, String password, String firstName, String lastName, String email,
      String redirectUri) throws IOException {
    this.username = username;
    this.password = password;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.redirectUri = redirectUri;
    random.nextBytes(signingKey);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    baseUri = "http://127.0.0.1:" + server.getAddress().getPort();
    executor = Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable, "stand-in-identity-server");
      thread.setDaemon(true);
      return thread;
    });
    server.setExecutor(executor);
    server.createContext("/", this::handle);
  }

  public StandInIdentityServer start() {
    server.start();
    return this;
  }

  @Override
  public void close() {
    server.stop(0);
    executor.shutdownNow();
  }

  public String getBaseUri() {
    return baseUri;
  }

  public String getClientId() {
    return clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public String getChurchAccountId() {
    return churchAccountId;
  }

  public String getChurchCmisId() {
    return churchCmisId;
  }

  public String getChurchCmisUuid() {
    return churchCmisUuid;
  }

  /** Enrols (or removes) the account's e-mail factor: a second step after the password. */
  public void setEmailFactorEnrolled(boolean enrolled) {
    emailFactorEnrolled = enrolled;
  }

  /** The last passcode mailed to [address] by an e-mail factor challenge, or null. */
  public String lastMailedPasscode(String address) {
    return outbox.get(address);
  }

  private String issuer() {
    return baseUri + "/oauth2/default";
  }

  // region HTTP

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getRawPath();
      String method = exchange.getRequestMethod();
      if (path.equals("/oauth2/default/.well-known/openid-configuration") && method.equals("GET")) {
        wellKnown(exchange);
      } else if (path.equals("/api/v1/authn") && method.equals("POST")) {
        authn(exchange);
      } else if (path.startsWith("/api/v1/authn/factors/") && path.endsWith("/verify") && method.equals("POST")) {
        String factorId = URLDecoder.decode(
            path.substring("/api/v1/authn/factors/".length(), path.length() - "/verify".length()), "UTF-8");
        verifyFactor(exchange, factorId);
      } else if (path.equals("/oauth2/default/v1/authorize") && method.equals("GET")) {
        authorize(exchange);
      } else if (path.equals("/oauth2/default/v1/token") && method.equals("POST")) {
        token(exchange);
      } else if (path.equals("/oauth2/default/v1/userinfo")) {
        userInfo(exchange);
      } else if (path.equals("/oauth2/default/v1/revoke") && method.equals("POST")) {
        revoke(exchange);
      } else {
        sendJson(exchange, 404, oktaError("E0000022", "The endpoint does not support the provided HTTP method"));
      }
    } catch (JSONException | IllegalArgumentException e) {
      sendJson(exchange, 400, oktaError("E0000003", "The request body was not well-formed."));
    } finally {
      exchange.close();
    }
  }

  private static byte[] readBody(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }

  private static Map<String, String> parseForm(String form) throws IOException {
    Map<String, String> params = new LinkedHashMap<>();
    if (form == null || form.isEmpty()) {
      return params;
    }
    for (String pair : form.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
      params.putIfAbsent(name, value);
    }
    return params;
  }

  private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.getResponseHeaders().set("Cache-Control", "no-store");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }

  private static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException {
    send(exchange, status, "application/json;charset=UTF-8", body.toString());
  }

  private static JSONObject oktaError(String code, String summary) {
    try {
      return new JSONObject()
          .put("errorCode", code)
          .put("errorSummary", summary)
          .put("errorLink", code)
          .put("errorId", "oae" + UUID.randomUUID().toString().replace("-", "").substring(0, 20))
          .put("errorCauses", new JSONArray());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static JSONObject oauthError(String error, String description) {
    try {
      return new JSONObject().put("error", error).put("error_description", description);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  // endregion

  // region well-known

  private void wellKnown(HttpExchange exchange) throws IOException, JSONException {
    String oauth = issuer() + "/v1";
    // Unlike the metadata of an Okta authorization server, this has no jwks_uri, so a client
    // cannot fetch keys to check token signatures itself. Tokens can be checked only here, through
    // verify, because the signing key never leaves this server.
    JSONObject body = new JSONObject()
        .put("issuer", issuer())
        .put("authorization_endpoint", oauth + "/authorize")
        .put("token_endpoint", oauth + "/token")
        .put("userinfo_endpoint", oauth + "/userinfo")
        .put("revocation_endpoint", oauth + "/revoke")
        .put("response_types_supported", new JSONArray().put("code"))
        .put("grant_types_supported",
            new JSONArray().put("authorization_code").put("refresh_token").put("client_credentials"))
        .put("scopes_supported", new JSONArray(USER_SCOPES).put("client_token"))
        .put("id_token_signing_alg_values_supported", new JSONArray().put("HS256"));
    sendJson(exchange, 200, body);
  }

  // endregion

  // region AuthN

  private void authn(HttpExchange exchange) throws IOException, JSONException {
    JSONObject request = new JSONObject(new String(readBody(exchange), StandardCharsets.UTF_8));
    String login = request.optString("username", "");
    String pass = request.optString("password", "");
    if (login.isEmpty()) {
      sendJson(exchange, 400, oktaError("E0000001", "Api validation failed: username"));
      return;
    }
    if (pass.isEmpty()) {
      // identifier first: the password factor is asked for, whether or not the user exists, so
      // that the answer tells nothing about which accounts exist
      String stateToken = newTransaction();
      JSONObject embedded = new JSONObject().put("factors", new JSONArray().put(passwordFactor()));
      if (isAccount(login)) {
        embedded.put("user", userJson());
      }
      sendJson(exchange, 200, new JSONObject()
          .put("status", "UNAUTHENTICATED")
          .put("stateToken", stateToken)
          .put("expiresAt", isoTime(now() + TRANSACTION_SECONDS))
          .put("_embedded", embedded));
      return;
    }
    if (!isAccount(login) || !constantTimeEquals(pass, password)) {
      sendJson(exchange, 401, oktaError("E0000004", "Authentication failed"));
      return;
    }
    if (emailFactorEnrolled) {
      String stateToken = newTransaction();
      sendJson(exchange, 200, new JSONObject()
          .put("status", "MFA_REQUIRED")
          .put("stateToken", stateToken)
          .put("expiresAt", isoTime(now() + TRANSACTION_SECONDS))
          .put("_embedded", new JSONObject().put("user", userJson()).put("factors", new JSONArray().put(emailFactor()))));
      return;
    }
    sendJson(exchange, 200, success());
  }

  private void verifyFactor(HttpExchange exchange, String factorId) throws IOException, JSONException {
    JSONObject request = new JSONObject(new String(readBody(exchange), StandardCharsets.UTF_8));
    String stateToken = request.optString("stateToken", "");
    Transaction transaction = transactions.get(stateToken);
    if (transaction == null || transaction.expiresAt < now()) {
      transactions.remove(stateToken);
      sendJson(exchange, 403, oktaError("E0000011", "Invalid token provided"));
      return;
    }
    if (!emailFactorEnrolled || !factorId.equals(emailFactorId)) {
      sendJson(exchange, 404, oktaError("E0000007", "Not found: Resource not found: " + factorId + " (UserFactor)"));
      return;
    }
    String passCode = request.optString("passCode", "");
    if (passCode.isEmpty()) {
      // a challenge: mail a new passcode
      transaction.passcode = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
      transaction.passcodeExpiresAt = now() + TRANSACTION_SECONDS;
      // No e-mail is sent, unlike Okta's e-mail factor. The passcode only goes into outbox under
      // the account's full address, where a test reads it with lastMailedPasscode; a later
      // challenge overwrites it.
      outbox.put(email, transaction.passcode);
      sendJson(exchange, 200, new JSONObject()
          .put("status", "MFA_CHALLENGE")
          .put("stateToken", stateToken)
          .put("factorResult", "CHALLENGE")
          .put("expiresAt", isoTime(transaction.expiresAt))
          .put("_embedded", new JSONObject().put("user", userJson()).put("factor", emailFactor())));
      return;
    }
    if (transaction.passcode == null || transaction.passcodeExpiresAt < now()) {
      sendJson(exchange, 403, oktaError("E0000069", "Your passcode has expired"));
      return;
    }
    if (!constantTimeEquals(passCode, transaction.passcode)) {
      sendJson(exchange, 403, oktaError("E0000068", "Invalid Passcode/Answer"));
      return;
    }
    transactions.remove(stateToken);
    sendJson(exchange, 200, success());
  }

  private boolean isAccount(String login) {
    return login.equalsIgnoreCase(username);
  }

  private String newTransaction() {
    String stateToken = "00" + randomToken(30);
    transactions.put(stateToken, new Transaction(now() + TRANSACTION_SECONDS));
    return stateToken;
  }

  /** A successful AuthN: a one-time session token for the authorize endpoint. */
  private JSONObject success() throws JSONException {
    String sessionToken = "20111" + randomToken(40);
    sessionTokens.put(sessionToken, now() + TRANSACTION_SECONDS);
    return new JSONObject()
        .put("status", "SUCCESS")
        .put("sessionToken", sessionToken)
        .put("expiresAt", isoTime(now() + TRANSACTION_SECONDS))
        .put("_embedded", new JSONObject().put("user", userJson()));
  }

  private JSONObject userJson() throws JSONException {
    return new JSONObject()
        .put("id", userId)
        .put("profile", new JSONObject()
            .put("login", username)
            .put("firstName", firstName)
            .put("lastName", lastName)
            .put("locale", Locale.getDefault().toString())
            .put("timeZone", TimeZone.getDefault().getID()));
  }

  private JSONObject passwordFactor() throws JSONException {
    return new JSONObject()
        .put("id", passwordFactorId)
        .put("factorType", "password")
        .put("provider", "OKTA")
        .put("profile", new JSONObject());
  }

  private JSONObject emailFactor() throws JSONException {
    return new JSONObject()
        .put("id", emailFactorId)
        .put("factorType", "email")
        .put("provider", "OKTA")
        .put("profile", new JSONObject().put("email", maskEmail(email)));
  }

  private static String maskEmail(String address) {
    int at = address.indexOf('@');
    if (at < 2) {
      return address;
    }
    return address.charAt(0) + "...." + address.substring(at - 1);
  }

  // endregion

  // region OAuth

  private void authorize(HttpExchange exchange) throws IOException {
    Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
    // an unknown client or redirect URI gets an error page, never a redirect
    if (!clientId.equals(query.get("client_id"))) {
      send(exchange, 400, "text/plain;charset=UTF-8", "invalid_client: The client id is not registered.");
      return;
    }
    String redirect = query.get("redirect_uri");
    if (!redirectUri.equals(redirect)) {
      send(exchange, 400, "text/plain;charset=UTF-8",
          "invalid_request: The redirect_uri is not registered for this client.");
      return;
    }
    Map<String, String> answer = new LinkedHashMap<>();
    String state = query.get("state");
    Set<String> scopes = scopes(query.get("scope"));
    String sessionToken = query.get("sessionToken");
    Long sessionExpiresAt = sessionToken == null ? null : sessionTokens.remove(sessionToken);
    if (!"code".equals(query.get("response_type"))) {
      answer.put("error", "unsupported_response_type");
      answer.put("error_description", "The response type is not supported by the authorization server.");
    } else if (state == null || state.isEmpty()) {
      answer.put("error", "invalid_request");
      answer.put("error_description", "The state parameter is required.");
    } else if (!scopes.contains("openid") || !USER_SCOPES.containsAll(scopes)) {
      answer.put("error", "invalid_scope");
      answer.put("error_description", "One or more scopes are not configured for the authorization server.");
    } else if (sessionExpiresAt == null || sessionExpiresAt < now()) {
      answer.put("error", "login_required");
      answer.put("error_description", "The client specified not to prompt, but the user is not logged in.");
    } else {
      String code = randomToken(32);
      codes.put(code, new Grant(scopes, query.get("nonce"), redirect, now() + TRANSACTION_SECONDS));
      answer.put("code", code);
    }
    if (state != null) {
      answer.put("state", state);
    }
    StringBuilder location = new StringBuilder(redirect).append(redirect.contains("?") ? '&' : '?');
    boolean first = true;
    for (Map.Entry<String, String> entry : answer.entrySet()) {
      if (!first) {
        location.append('&');
      }
      first = false;
      location.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
          .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
    }
    exchange.getResponseHeaders().set("Location", location.toString());
    send(exchange, 302, "text/plain;charset=UTF-8", "");
  }

  private void token(HttpExchange exchange) throws IOException, JSONException {
    Map<String, String> form = parseForm(new String(readBody(exchange), StandardCharsets.UTF_8));
    if (!isClientAuthenticated(exchange, form)) {
      sendJson(exchange, 401, oauthError("invalid_client", "Client authentication failed."));
      return;
    }
    String grantType = form.getOrDefault("grant_type", "");
    switch (grantType) {
      case "authorization_code": {
        // Removing the code makes it single-use even when the request then fails. Only the code's
        // expiry and its redirect URI are checked. Any PKCE code_challenge sent to authorize and
        // any code_verifier sent here are ignored, whereas Okta checks the verifier against the
        // challenge it stored with the code.
        Grant grant = codes.remove(form.getOrDefault("code", ""));
        if (grant == null || grant.expiresAt < now()) {
          sendJson(exchange, 400, oauthError("invalid_grant", "The authorization code is invalid or has expired."));
        } else if (!grant.redirectUri.equals(form.get("redirect_uri"))) {
          sendJson(exchange, 400, oauthError("invalid_grant",
              "The 'redirect_uri' does not match the redirection URI used in the authorization request."));
        } else {
          sendJson(exchange, 200, userTokens(grant.scopes, grant.nonce));
        }
        break;
      }
      case "refresh_token": {
        String refreshToken = form.getOrDefault("refresh_token", "");
        Grant grant = refreshTokens.get(refreshToken);
        Set<String> requested = form.containsKey("scope") ? scopes(form.get("scope")) : grant == null ? null : grant.scopes;
        if (grant == null || grant.expiresAt < now()) {
          sendJson(exchange, 400, oauthError("invalid_grant", "The refresh token is invalid or expired."));
        } else if (!grant.scopes.containsAll(requested)) {
          sendJson(exchange, 400, oauthError("invalid_scope",
              "The requested scope is invalid, unknown, or malformed."));
        } else {
          // the refresh token is rotated: the old one stops working
          refreshTokens.remove(refreshToken);
          sendJson(exchange, 200, userTokens(requested, null));
        }
        break;
      }
      case "client_credentials": {
        Set<String> requested = scopes(form.get("scope"));
        if (requested.isEmpty() || !CLIENT_SCOPES.containsAll(requested)) {
          sendJson(exchange, 400, oauthError("invalid_scope",
              "The authorization server resource does not have any configured default scopes, 'scope' must be provided."));
          break;
        }
        long iat = now();
        JSONObject claims = baseClaims(iat, ACCESS_TOKEN_SECONDS).put("sub", clientId).put("cid", clientId)
            .put("scp", new JSONArray(requested));
        sendJson(exchange, 200, new JSONObject()
            .put("token_type", "Bearer")
            .put("expires_in", ACCESS_TOKEN_SECONDS)
            .put("access_token", sign(claims))
            .put("scope", String.join(" ", requested)));
        break;
      }
      default:
        sendJson(exchange, 400, oauthError("unsupported_grant_type",
            "The authorization grant type is not supported by the authorization server."));
    }
  }

  /** Access token, id token (with openid) and a new refresh token (with offline_access). */
  private JSONObject userTokens(Set<String> scopes, String nonce) throws JSONException {
    long iat = now();
    JSONObject access = userClaims(baseClaims(iat, ACCESS_TOKEN_SECONDS), scopes)
        .put("cid", clientId)
        .put("uid", userId)
        .put("scp", new JSONArray(scopes));
    JSONObject body = new JSONObject()
        .put("token_type", "Bearer")
        .put("expires_in", ACCESS_TOKEN_SECONDS)
        .put("access_token", sign(access))
        .put("scope", String.join(" ", scopes));
    if (scopes.contains("openid")) {
      JSONObject id = userClaims(baseClaims(iat, ACCESS_TOKEN_SECONDS), scopes).put("aud", clientId);
      if (nonce != null) {
        id.put("nonce", nonce);
      }
      body.put("id_token", sign(id));
    }
    if (scopes.contains("offline_access")) {
      String refreshToken = randomToken(43);
      refreshTokens.put(refreshToken, new Grant(scopes, null, null, iat + 90L * 24 * 60 * 60));
      body.put("refresh_token", refreshToken);
    }
    return body;
  }

  private JSONObject baseClaims(long iat, long lifetime) throws JSONException {
    return new JSONObject()
        .put("ver", 1)
        .put("jti", "AT." + randomToken(24))
        .put("iss", issuer())
        .put("aud", "api://default")
        .put("iat", iat)
        .put("exp", iat + lifetime);
  }

  /** The account's claims that [scopes] release. */
  private JSONObject userClaims(JSONObject claims, Set<String> scopes) throws JSONException {
    claims.put("sub", username).put("churchAccountID", churchAccountId);
    if (scopes.contains("profile")) {
      claims.put("preferred_username", username).put("displayName", (firstName + " " + lastName).trim());
    }
    if (scopes.contains("email")) {
      claims.put("personalEmail", email);
    }
    if (scopes.contains("cmisid")) {
      claims.put("churchCMISID", churchCmisId).put("churchCMISUUID", churchCmisUuid);
    }
    return claims;
  }

  private void userInfo(HttpExchange exchange) throws IOException, JSONException {
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    JSONObject claims = authorization != null && authorization.startsWith("Bearer ")
        ? verify(authorization.substring("Bearer ".length()).trim()) : null;
    if (claims == null || !claims.has("uid")) {
      exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
      sendJson(exchange, 401, oauthError("invalid_token", "The access token is invalid."));
      return;
    }
    JSONObject info = new JSONObject();
    for (String name : new String[] {"sub", "churchAccountID", "preferred_username", "displayName", "personalEmail",
        "churchCMISID", "churchCMISUUID"}) {
      if (claims.has(name)) {
        info.put(name, claims.get(name));
      }
    }
    sendJson(exchange, 200, info);
  }

  private void revoke(HttpExchange exchange) throws IOException {
    Map<String, String> form = parseForm(new String(readBody(exchange), StandardCharsets.UTF_8));
    if (!isClientAuthenticated(exchange, form)) {
      sendJson(exchange, 401, oauthError("invalid_client", "Client authentication failed."));
      return;
    }
    refreshTokens.remove(form.getOrDefault("token", ""));
    send(exchange, 200, "application/json;charset=UTF-8", "");
  }

  /** client_secret_post or client_secret_basic. */
  private boolean isClientAuthenticated(HttpExchange exchange, Map<String, String> form) {
    String id = form.get("client_id");
    String secret = form.get("client_secret");
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    if (authorization != null && authorization.startsWith("Basic ")) {
      String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
      int colon = pair.indexOf(':');
      if (colon > 0) {
        id = pair.substring(0, colon);
        secret = pair.substring(colon + 1);
      }
    }
    return clientId.equals(id) && secret != null && constantTimeEquals(secret, clientSecret);
  }

  private static Set<String> scopes(String scope) {
    Set<String> scopes = new LinkedHashSet<>();
    if (scope != null) {
      for (String s : scope.trim().split("\\s+")) {
        if (!s.isEmpty()) {
          scopes.add(s);
        }
      }
    }
    return scopes;
  }

  // endregion

  // region tokens

  private String sign(JSONObject claims) throws JSONException {
    Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
    // Tokens are signed with HS256 under the random per-server signingKey, unlike Okta's
    // authorization servers, which sign with RS256 and publish their public keys. The kid here
    // names no published key.
    JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT").put("kid", keyId);
    String signingInput = encoder.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
        + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
    return signingInput + "." + encoder.encodeToString(hmac(signingInput));
  }

  /** The claims of a token this server signed and that has not expired, else null. */
  private JSONObject verify(String token) {
    String[] parts = token.split("\\.");
    if (parts.length != 3) {
      return null;
    }
    try {
      byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
      if (!MessageDigest.isEqual(signature, hmac(parts[0] + "." + parts[1]))) {
        return null;
      }
      JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
      return claims.optLong("exp", 0) > now() && issuer().equals(claims.optString("iss")) ? claims : null;
    } catch (IllegalArgumentException | JSONException e) {
      return null;
    }
  }

  private byte[] hmac(String input) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
      return mac.doFinal(input.getBytes(StandardCharsets.US_ASCII));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private String randomToken(int length) {
    final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    StringBuilder token = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      token.append(alphabet.charAt(random.nextInt(alphabet.length())));
    }
    return token.toString();
  }

  private static boolean constantTimeEquals(String a, String b) {
    return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
  }

  private static long now() {
    return System.currentTimeMillis() / 1000;
  }

  private static String isoTime(long epochSeconds) {
    return java.time.Instant.ofEpochSecond(epochSeconds).toString();
  }

  // endregion
}
