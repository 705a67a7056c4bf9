/*
 * Part of the stand-in for the DialTM backend (see BackendServer): file upload (multipart, part
 * "file", request code 31) and serving the stored bytes back at the download URI it answered.
 */
package backend;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Http.Reply;
import static backend.Http.Req;
import static backend.Http.obj;

final class Files {

    private static final class StoredFile {
        String type;
        byte[] bytes;
    }

    private final BackendServer server;
    private final Map<String, StoredFile> files = new HashMap<>();
    private int nextFile = 1;

    Files(BackendServer server) {
        this.server = server;
    }

    void routes(Http http) {
        http.add("POST", "/api/files", true, this::upload);
        http.add("GET", "/api/files/{}", false, this::download);
    }

    private Reply upload(Req r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        if (!boundary.find()) return Reply.json(obj("message", "The upload must be multipart/form-data"));
        // ISO-8859-1 maps every byte to one char and back, so the file bytes survive the split.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            Matcher name = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || !name.group(1).equals("file") || !fileName.find()) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher partType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
            String clean = fileName.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String stored = (nextFile++) + "-" + (clean.isEmpty() ? "file" : clean);
            StoredFile f = new StoredFile();
            f.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            f.type = URLConnection.guessContentTypeFromName(clean);
            if (f.type == null) f.type = partType.find() ? partType.group(1).trim() : "application/octet-stream";
            files.put(stored, f);
            return Reply.json(obj("fileName", stored, "fileDownloadUri", server.url() + "/api/files/" + stored,
                    "fileType", f.type, "size", f.bytes.length));
        }
        return Reply.json(obj("message", "No file part named \"file\" was sent"));
    }

    private Reply download(Req r) {
        StoredFile f = files.get(r.param(0));
        if (f == null) return Reply.json(404, obj("error", "not_found", "message", "No such file"));
        return new Reply(200, f.type, f.bytes);
    }
}
