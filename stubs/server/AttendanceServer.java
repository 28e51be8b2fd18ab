/*
 * Stand-in for the attendance server, which can't be had here. It answers the three requests the
 * app sends, computed from a JSON data file of companies (Id, Name) and attendance records
 * (comId, name, daysAgo 0 for today or 1 for yesterday, category).
 * Run: java server.AttendanceServer PORT DATA_FILE
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttendanceServer {

    private static final String[] CATEGORIES = {"normal", "withinCom", "goOut", "rest", "missing",
            "late", "early", "overtime", "summary", "noSummary"};
    private static final Map<String, String> DETAIL_LABELS = Map.of("请假", "rest", "缺卡", "missing",
            "迟到", "late", "早退", "early", "加班", "overtime");
    private static final Gson GSON = new Gson();

    static class Data {
        List<Map<String, String>> companies;
        List<Record> records;
    }

    static class Record {
        String comId;
        String name;
        int daysAgo;
        String category;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    /** Serves the data file on localhost at port (0 for any free one). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        Data data = GSON.fromJson(Files.readString(dataFile), Data.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/PhoneComPersonnelAttenceAction.do", exchange -> reply(exchange, attendance(data, exchange)));
        server.createContext("/PhoneClientInfoAction.do", exchange -> reply(exchange, Map.of("state", "1", "list", data.companies)));
        server.start();
        return server;
    }

    private static Map<String, Object> attendance(Data data, HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length < 2 ? "" : nameValue[1], StandardCharsets.UTF_8));
        }
        String comId = query.get("comId");
        if (data.companies.stream().noneMatch(company -> company.get("Id").equals(comId))) {
            return Map.of("state", "0", "message", "请选择公司");
        }
        List<Record> records = new ArrayList<>(data.records);
        records.removeIf(record -> !record.comId.equals(comId));
        if ("getAttendanceDailyDetail".equals(query.get("method"))) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Record record : records) {
                if (record.category.equals(DETAIL_LABELS.get(String.valueOf(query.get("state"))))) {
                    list.add(Map.of("name", record.name, "date", LocalDate.now().minusDays(record.daysAgo).toString()));
                }
            }
            return Map.of("state", "1", "list", list);
        }
        return Map.of("state", "1", "personnelSum", String.valueOf(records.stream().map(record -> record.name).distinct().count()),
                "yesterdayInfo", counts(records, 1), "todayInfo", counts(records, 0));
    }

    private static Map<String, String> counts(List<Record> records, int daysAgo) {
        Map<String, String> counts = new LinkedHashMap<>();
        for (String category : CATEGORIES) {
            counts.put(category, String.valueOf(records.stream()
                    .filter(record -> record.daysAgo == daysAgo && record.category.equals(category)).count()));
        }
        return counts;
    }

    private static void reply(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
