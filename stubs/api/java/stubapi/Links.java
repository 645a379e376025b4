// Stand-in for Firebase Dynamic Links' shortener (firebasedynamiclinks.googleapis.com/v1/shortLinks; the service closed in Aug 2025) and for the short links it hands out.
package stubapi;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * POST /v1/shortLinks {"longDynamicLink"} answers {"shortLink"}: a new short path on the long link's own domain
 * (its scheme, host and path before the query), kept in memory. GET on a short link answers a redirect to its
 * long link, as the service did.
 */
final class Links implements ApiServer.Area {
    static final Map<String, String> LONG_LINKS = new HashMap<>();
    static final Random RANDOM = new Random();

    public void routes(ApiServer.Routes r) {
        r.post("/v1/shortLinks", Links::shorten).free();
        r.get("/{code}", Links::open).free();
    }

    static Object shorten(Req q) {
        String longLink = q.s("longDynamicLink");
        if (!Json.has(longLink)) throw ApiServer.fail(400, 400, "longDynamicLink is required");
        URI u = URI.create(longLink);
        String domain = u.getScheme() + "://" + u.getRawAuthority() + u.getRawPath().replaceAll("/+$", "") + "/";
        String shortLink;
        do shortLink = domain + Integer.toString(RANDOM.nextInt(36 * 36 * 36 * 36 * 35) + 36 * 36 * 36 * 36, 36);
        while (LONG_LINKS.containsKey(shortLink));
        LONG_LINKS.put(shortLink, longLink);
        return Json.obj("shortLink", shortLink, "previewLink", shortLink + "?d=1");
    }

    static Object open(Req q) {
        String longLink = LONG_LINKS.get("https://" + q.host + q.path);
        if (longLink == null) throw ApiServer.fail(404, 404, "no such link: " + q.host + q.path);
        return new ApiServer.Redirect(longLink);
    }
}
