// Stand-in for the device cloud behind DDKService (the real cloud is not rebuilt): a plain in-memory server on
// 127.0.0.1 that answers the app's 36 POST endpoints with the envelope {code,msg,succ,data} and pushes device
// values and online state to signed-in clients over a line-based push port. State starts from stubs/server/seed.json.
package stubs.server;

import com.google.gson.*;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.*;
import java.util.*;
import java.util.stream.Collectors;

public class CloudServer {
    static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(iso(d))).create();
    static final Path SEED = Paths.get("stubs/server/seed.json");

    static class Warn { double down; @SerializedName("enum") Map<String, String> enums = new LinkedHashMap<>(); boolean isWarn; int mode; double up; }
    static class Reg {
        String name; int addr; String value; int index; String unit = ""; int rw, modbus, data;
        @SerializedName("enum") Map<String, String> enums = new LinkedHashMap<>();
        Warn warn; List<Object> ico = new ArrayList<>(); int ui; List<Reg> conf = new ArrayList<>();
    }
    static class Device { int id; int sn; String name; int status; int timerQuota; List<Reg> regs = new ArrayList<>(); }
    static class User { int id; String phone; String name; String pwd; }
    static class Task { Date closeTime; boolean enable = true; int id; Date openTime; int regAddr; List<Integer> week; }
    static class Seed { User account; List<Device> devices; }
    static class Fail extends RuntimeException { final int code; Fail(int code) { super("code " + code); this.code = code; } }
    static class Client { int userid; Socket socket; Writer out; }

    private final HttpServer http;
    private final ServerSocket push;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Device> devices = new TreeMap<>();
    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<String, Integer> sessions = new HashMap<>(), regCodes = new HashMap<>(), loginCodes = new HashMap<>();
    private final Map<Integer, Integer> owners = new HashMap<>();
    private final Map<Integer, Set<Integer>> shared = new HashMap<>();
    private final Map<Integer, String> shareCodes = new HashMap<>(), pushTokens = new HashMap<>();
    private final Map<Integer, List<Task>> tasks = new HashMap<>();
    private final Map<String, List<Object[]>> history = new HashMap<>();
    private final Map<Integer, List<Object[]>> statusHistory = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<Client> clients = new ArrayList<>();
    private int nextTask = 1;

    private CloudServer() throws IOException {
        URI api = URI.create(System.getProperty("ddk.api.url", "http://127.0.0.1:0/"));
        int apiPort = "127.0.0.1".equals(api.getHost()) ? api.getPort() : 0;
        // a second start in one JVM takes the previous ports again: DDKNetWork keeps the URL it read first
        HttpServer h;
        try { h = HttpServer.create(new InetSocketAddress("127.0.0.1", Math.max(apiPort, 0)), 0); }
        catch (BindException e) { h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); }
        http = h;
        ServerSocket p;
        try { p = new ServerSocket(Integer.getInteger("ddk.push.port", 0), 50, InetAddress.getByName("127.0.0.1")); }
        catch (BindException e) { p = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")); }
        push = p;
        http.createContext("/", this::exchange);
        reset();
    }

    public static CloudServer start() {
        try {
            CloudServer s = new CloudServer();
            s.http.start();
            Thread t = new Thread(s::acceptLoop, "cloud-push");
            t.setDaemon(true);
            t.start();
            System.setProperty("ddk.api.url", s.url());
            System.setProperty("ddk.push.port", String.valueOf(s.pushPort()));
            return s;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) {
        CloudServer s = start();
        System.out.println("Device-cloud stand-in at " + s.url() + " (push port " + s.pushPort() + "); Ctrl-C stops it");
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public int pushPort() { return push.getLocalPort(); }

    public void stop() {
        http.stop(0);
        try { push.close(); } catch (IOException ignored) { }
        synchronized (this) { dropClients(); }
    }

    /** State back to the seed file; sessions, codes and push connections dropped. */
    public synchronized void reset() {
        Seed seed;
        try { seed = GSON.fromJson(Files.readString(SEED, StandardCharsets.UTF_8), Seed.class); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        for (Map<?, ?> m : List.of(devices, users, sessions, regCodes, loginCodes, owners, shared, shareCodes, pushTokens, tasks, history, statusHistory)) m.clear();
        feedback.clear();
        dropClients();
        nextTask = 1;
        users.put(seed.account.id, seed.account);
        long now = System.currentTimeMillis();
        for (Device d : seed.devices) {
            devices.put(d.id, d);
            statusHistory.computeIfAbsent(d.id, k -> new ArrayList<>()).add(new Object[]{now, d.status});
            for (Reg r : d.regs) {
                fill(r);
                r.conf.forEach(CloudServer::fill);
                record(d, r, now);
                r.conf.forEach(c -> record(d, c, now));
            }
        }
    }

    // ---- test hooks ----
    /** Sets a device's status (0 offline, 1 online, 2 alarm, 3 arrears), records it and pushes it to its users. */
    public synchronized void setDeviceStatus(int devId, int status) {
        Device d = devices.get(devId);
        status(d, status);
        JsonObject data;
        if (status <= 1) { data = new JsonObject(); data.addProperty("deviceId", devId); data.addProperty("status", status == 1); }
        else data = pushData(d, List.of());
        push(d, status <= 1 ? 2 : 1, data);
    }
    /** Writes a register as if from another client or the device itself (recorded and pushed). */
    public synchronized void writeRegister(int devId, int addr, String value) { Device d = devices.get(devId); write(d, reg(d, addr), value); }
    public synchronized String pushToken(int userid) { return pushTokens.get(userid); }
    /** The last SMS code issued for a phone (registration or login), as printed to stdout. */
    public synchronized Integer smsCode(String phone) { Integer c = loginCodes.get(phone); return c != null ? c : regCodes.get(phone); }
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }
    public synchronized String registerValue(int devId, int addr) { Device d = devices.get(devId); return reg(d, addr).value; }
    public synchronized int deviceStatus(int devId) { return devices.get(devId).status; }
    /** Waits until a push client of that user has signed in. */
    public synchronized boolean awaitPushClient(int userid, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (clients.stream().noneMatch(c -> c.userid == userid)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Object data;
            try {
                if (!"POST".equals(ex.getRequestMethod())) throw new Fail(404);
                data = handle(ex.getRequestURI().getPath(), body, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("userid"));
                reply.addProperty("code", 0);
                reply.addProperty("msg", "ok");
                reply.addProperty("succ", true);
            } catch (Fail f) {
                data = null;
                reply.addProperty("code", f.code);
                reply.addProperty("msg", "error " + f.code);
                reply.addProperty("succ", false);
            }
            reply.add("data", GSON.toJsonTree(data));
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    synchronized Object handle(String path, JsonObject b, String token, String useridHeader) {
        String p = path.replaceFirst("^/api/v2/", "");
        switch (p) {
            case "usr/checktoken": {
                Integer u = sessions.get(str(b, "token"));
                if (u == null || u != num(b, "id")) throw new Fail(10004);
                return null;
            }
            case "usr/checkphonenum": return byPhone(phone(b)) != null ? 1 : 2;
            case "usr/getregistcode": {
                String ph = phone(b);
                if (byPhone(ph) != null) throw new Fail(10011);
                regCodes.put(ph, sms(ph, "注册", regCodes.get(ph)));
                return null;
            }
            case "usr/getlogincode": {
                String ph = phone(b);
                if (byPhone(ph) == null) throw new Fail(10013);
                loginCodes.put(ph, sms(ph, "登录", loginCodes.get(ph)));
                return null;
            }
            case "usr/smslogin": {
                String ph = phone(b);
                User u = byPhone(ph);
                if (u == null) throw new Fail(10013);
                if (!Objects.equals(loginCodes.get(ph), num(b, "code"))) throw new Fail(10010);
                loginCodes.remove(ph);
                return login(u);
            }
            case "usr/pwdlogin": {
                User u = byPhone(str(b, "user"));
                if (u == null || u.pwd == null || !u.pwd.equals(str(b, "pwd"))) throw new Fail(10007);
                return login(u);
            }
            case "usr/register": {
                String ph = phone(b);
                if (byPhone(ph) != null) throw new Fail(10011);
                if (!Objects.equals(regCodes.get(ph), num(b, "code"))) throw new Fail(10010);
                regCodes.remove(ph);
                User u = new User();
                u.id = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
                u.phone = ph;
                u.name = str(b, "name");
                users.put(u.id, u);
                return login(u);
            }
        }
        Integer uid = sessions.get(token);
        if (uid == null || !String.valueOf(uid).equals(useridHeader)) throw new Fail(10004);
        User me = users.get(uid);
        switch (p) {
            case "usr/getuserinfo": return Map.of("name", me.name, "phone", me.phone);
            case "usr/setusername": me.name = str(b, "name"); return null;
            case "usr/RegistPushToken": pushTokens.put(uid, str(b, "pushToken")); return null;
            case "usr/getalldev":
                return devices.values().stream().filter(d -> perm(uid, d) != null).map(d -> devJson(d, uid)).collect(Collectors.toList());
            case "usr/getdev": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : b.getAsJsonArray("ids")) list.add(devJson(access(uid, id.getAsInt()), uid));
                return list;
            }
            case "usr/getreg": {
                Device d = online(access(uid, num(b, "deviceid")));
                List<Reg> regs = new ArrayList<>();
                for (JsonElement a : b.getAsJsonArray("addrs")) regs.add(reg(d, a.getAsInt()));
                return regResp(d, regs);
            }
            case "usr/setreg": {
                Device d = access(uid, num(b, "deviceid"));
                Reg r = reg(d, num(b, "addr"));
                need(uid, d, d.regs.contains(r) ? "run" : "set");
                online(d);
                if (r.rw != 1) throw new Fail(10102);
                String v = str(b, "value");
                if (!valid(r, v)) throw new Fail(3);
                write(d, r, v);
                return regResp(d, List.of(r));
            }
            case "usr/ctrlall": {
                Device d = access(uid, num(b, "deviceid"));
                need(uid, d, "run");
                online(d);
                List<Reg> coils = d.regs.stream().filter(r -> r.data == 0 && r.rw == 1 && r.modbus == 0).collect(Collectors.toList());
                String v = String.valueOf(b.get("value").getAsBoolean());
                long now = System.currentTimeMillis();
                for (Reg r : coils) { r.value = v; record(d, r, now); }
                changed(d, coils);
                return pushData(d, coils);
            }
            case "usr/refreshdev": {
                Device d = online(access(uid, num(b, "deviceid")));
                List<Reg> regs = new ArrayList<>(d.regs);
                if (b.has("all") && b.get("all").getAsBoolean()) d.regs.forEach(r -> regs.addAll(r.conf));
                JsonObject o = pushData(d, regs);
                o.remove("status");
                return o;
            }
            case "usr/binddev": {
                Device d = devices.get(num(b, "id"));
                if (d == null) throw new Fail(20001);
                if (d.sn != num(b, "sn")) throw new Fail(20014);
                if (perm(uid, d) != null) throw new Fail(10019);
                if (owners.containsKey(d.id)) throw new Fail(10020);
                owners.put(d.id, uid);
                return null;
            }
            case "usr/getsharecode": case "usr/refreshsharecode": {
                Device d = owned(uid, num(b, "deviceid"));
                if (p.endsWith("refreshsharecode") || !shareCodes.containsKey(d.id))
                    shareCodes.put(d.id, new BigInteger(48, random).toString(36));
                return Map.of("deviceid", d.id, "shareCode", shareCodes.get(d.id));
            }
            case "usr/bindsharedev": {
                Device d = devices.get(num(b, "deviceid"));
                if (d == null) throw new Fail(20001);
                if (!Objects.equals(shareCodes.get(d.id), str(b, "shareCode"))) throw new Fail(10018);
                if (perm(uid, d) != null) throw new Fail(10019);
                shared.computeIfAbsent(d.id, k -> new LinkedHashSet<>()).add(uid);
                return null;
            }
            case "usr/getshareusers": {
                Device d = owned(uid, num(b, "deviceid"));
                return shared.getOrDefault(d.id, Set.of()).stream()
                        .map(u -> Map.of("name", users.get(u).name, "userid", u)).collect(Collectors.toList());
            }
            case "usr/unbindsharedev": {
                Device d = owned(uid, num(b, "deviceid"));
                if (!shared.getOrDefault(d.id, new HashSet<>()).remove(num(b, "userid"))) throw new Fail(10017);
                return null;
            }
            case "usr/unbinddev": {
                Device d = devices.get(num(b, "deviceid"));
                if (d == null) throw new Fail(20001);
                if (Objects.equals(owners.get(d.id), uid)) {
                    owners.remove(d.id);
                    shared.remove(d.id);
                    shareCodes.remove(d.id);
                } else if (!shared.getOrDefault(d.id, new HashSet<>()).remove(uid)) throw new Fail(10017);
                return null;
            }
            case "usr/setdevname": { Device d = access(uid, num(b, "deviceid")); need(uid, d, "set"); d.name = str(b, "name"); return null; }
            case "usr/setregname": { Device d = access(uid, num(b, "deviceid")); need(uid, d, "set"); reg(d, num(b, "addr")).name = str(b, "name"); return null; }
            case "usr/setregunit": { Device d = access(uid, num(b, "deviceid")); need(uid, d, "set"); reg(d, num(b, "addr")).unit = str(b, "unit"); return null; }
            case "usr/setregindex": {
                Device d = access(uid, num(b, "deviceid"));
                need(uid, d, "set");
                Reg r = reg(d, num(b, "addr"));
                List<Reg> order = d.regs.stream().sorted(Comparator.comparingInt(x -> x.index)).collect(Collectors.toList());
                if (!order.remove(r)) throw new Fail(20004);
                order.add(Math.max(0, Math.min(order.size(), num(b, "index") - 1)), r);
                for (int i = 0; i < order.size(); i++) order.get(i).index = i + 1;
                return null;
            }
            case "usr/getwarnconf": {
                Device d = access(uid, num(b, "deviceid"));
                Reg r = warnReg(d, num(b, "addr"));
                return Map.of("addr", r.addr, "deviceid", d.id, "warn", r.warn);
            }
            case "usr/setwarnconf": {
                Device d = access(uid, num(b, "deviceid"));
                need(uid, d, "set");
                Reg r = warnReg(d, num(b, "addr"));
                if (!r.warn.enums.containsKey(String.valueOf(num(b, "mode")))) throw new Fail(3);
                r.warn.mode = num(b, "mode");
                if (num(b, "action") == 0) { r.warn.up = dbl(b, "up"); r.warn.down = dbl(b, "down"); }
                changed(d, List.of(r));
                return null;
            }
            case "data/getdatahistory": {
                Device d = access(uid, num(b, "deviceid"));
                long start = date(b.get("start")).getTime(), end = date(b.get("end")).getTime() + 999;
                List<Map<String, Object>> datas = new ArrayList<>();
                for (JsonElement a : b.getAsJsonArray("addrs")) {
                    Reg r = reg(d, a.getAsInt());
                    List<Map<String, Object>> values = history.get(d.id + ":" + r.addr).stream()
                            .filter(s -> (long) s[0] >= start && (long) s[0] <= end)
                            .map(s -> Map.<String, Object>of("time", new Date((long) s[0]), "value", s[1])).collect(Collectors.toList());
                    datas.add(Map.of("addr", r.addr, "values", values));
                }
                return Map.of("datas", datas, "id", d.id);
            }
            case "data/getstatushistory": {
                Device d = access(uid, num(b, "deviceid"));
                long start = date(b.get("start")).getTime(), end = date(b.get("end")).getTime() + 999;
                List<Map<String, Object>> values = statusHistory.get(d.id).stream()
                        .filter(s -> (long) s[0] >= start && (long) s[0] <= end)
                        .map(s -> Map.<String, Object>of("time", iso(new Date((long) s[0])), "value", String.valueOf(s[1]))).collect(Collectors.toList());
                return Map.of("datas", List.of(Map.of("addr", 0, "values", values)), "id", d.id);
            }
            case "usr/gettimertask": return timers(access(uid, num(b, "deviceid")));
            case "usr/addtimertask": case "usr/updatetimertask": {
                Device d = access(uid, num(b, "deviceid"));
                need(uid, d, "set");
                JsonObject t = b.getAsJsonObject("task");
                List<Task> list = tasks.computeIfAbsent(d.id, k -> new ArrayList<>());
                Task task;
                if (p.endsWith("addtimertask")) {
                    if (list.size() >= d.timerQuota) throw new Fail(1);
                    task = new Task();
                    task.id = nextTask++;
                } else {
                    task = list.stream().filter(x -> t.has("id") && x.id == t.get("id").getAsInt()).findFirst().orElseThrow(() -> new Fail(3));
                }
                if (t.has("regAddr")) task.regAddr = reg(d, t.get("regAddr").getAsInt()).addr;
                if (t.has("openTime")) task.openTime = date(t.get("openTime"));
                if (t.has("closeTime")) task.closeTime = date(t.get("closeTime"));
                if (t.has("week")) task.week = GSON.fromJson(t.get("week"), new com.google.gson.reflect.TypeToken<List<Integer>>() { }.getType());
                if (t.has("enable")) task.enable = t.get("enable").getAsBoolean();
                if (task.openTime == null || task.closeTime == null || task.week == null) throw new Fail(3);
                reg(d, task.regAddr);
                if (!list.contains(task)) list.add(task);
                return timers(d);
            }
            case "usr/deltimertask": {
                Device d = access(uid, num(b, "deviceid"));
                need(uid, d, "set");
                if (!tasks.getOrDefault(d.id, new ArrayList<>()).removeIf(x -> x.id == num(b, "taskid"))) throw new Fail(3);
                return null;
            }
            case "usr/feedback": { JsonObject f = b.deepCopy(); f.addProperty("userid", uid); feedback.add(f); return null; }
            default: throw new Fail(404);
        }
    }

    // ---- state ----
    private static void fill(Reg r) {
        if (r.warn == null) r.warn = new Warn();
        if (r.enums == null) r.enums = new LinkedHashMap<>();
        if (r.ico == null) r.ico = new ArrayList<>();
        if (r.conf == null) r.conf = new ArrayList<>();
        if (r.unit == null) r.unit = "";
        r.warn.isWarn = alarm(r);
    }

    /** Sends the phone's pending code again if it has one (it stays valid until used), else a new one. */
    private int sms(String phone, String kind, Integer pending) {
        int code = pending != null ? pending : 100000 + random.nextInt(900000);
        System.out.println("[cloud] SMS " + kind + " code for " + phone + ": " + code);
        return code;
    }

    private LoginResult login(User u) {
        LoginResult r = new LoginResult();
        r.token = new BigInteger(128, random).toString(16);
        r.userid = u.id;
        sessions.put(r.token, u.id);
        return r;
    }
    static class LoginResult { String token; int userid; }

    private User byPhone(String phone) { return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null); }
    private String phone(JsonObject b) { String ph = str(b, "phone"); if (ph == null || ph.isBlank()) throw new Fail(10009); return ph; }

    /** The user's rights on a device, or null when the user holds no binding. */
    private Map<String, Boolean> perm(int uid, Device d) {
        if (Objects.equals(owners.get(d.id), uid)) return Map.of("owner", true, "dev", true, "set", true, "run", true);
        if (shared.getOrDefault(d.id, Set.of()).contains(uid)) return Map.of("owner", false, "dev", true, "set", false, "run", true);
        return null;
    }
    private Device access(int uid, int devId) {
        Device d = devices.get(devId);
        if (d == null) throw new Fail(20001);
        if (perm(uid, d) == null) throw new Fail(10101);
        return d;
    }
    private void need(int uid, Device d, String right) { Map<String, Boolean> p = perm(uid, d); if (!p.get("owner") && !p.get(right)) throw new Fail(10102); }
    private Device owned(int uid, int devId) { Device d = access(uid, devId); if (!perm(uid, d).get("owner")) throw new Fail(10103); return d; }
    private Device online(Device d) { if (d.status == 0) throw new Fail(20002); return d; }
    private Reg reg(Device d, int addr) {
        for (Reg r : d.regs) {
            if (r.addr == addr) return r;
            for (Reg c : r.conf) if (c.addr == addr) return c;
        }
        throw new Fail(20004);
    }
    private Reg warnReg(Device d, int addr) { Reg r = reg(d, addr); if (r.warn.enums.isEmpty()) throw new Fail(20005); return r; }

    private static boolean valid(Reg r, String v) {
        if (v == null) return false;
        try {
            switch (r.data) {
                case 0: return v.equals("true") || v.equals("false");
                case 8: return r.enums.containsKey(v);
                case 9: return true;
                case 6: case 7: Double.parseDouble(v); return true;
                default: return new BigInteger(v).signum() >= 0 || r.data == 1 || r.data == 3;
            }
        } catch (NumberFormatException e) { return false; }
    }

    /** Alarm modes (keys of warn.enum): Bool 1 = alarm when closed, 2 = when open; numbers 1 = above up, 2 = below down, 3 = either. */
    private static boolean alarm(Reg r) {
        int m = r.warn.mode;
        if (m == 0 || r.data >= 8) return false;
        if (r.data == 0) return m == 1 ? "true".equals(r.value) : m == 2 && "false".equals(r.value);
        double v = Double.parseDouble(r.value);
        return (m != 2 && v > r.warn.up) || (m != 1 && v < r.warn.down);
    }

    private void record(Device d, Reg r, long time) { history.computeIfAbsent(d.id + ":" + r.addr, k -> new ArrayList<>()).add(new Object[]{time, r.value}); }

    private void status(Device d, int s) {
        if (d.status == s) return;
        d.status = s;
        statusHistory.get(d.id).add(new Object[]{System.currentTimeMillis(), s});
    }

    private void write(Device d, Reg r, String v) {
        r.value = v;
        record(d, r, System.currentTimeMillis());
        changed(d, List.of(r));
    }

    /** Re-evaluates alarms (online/alarm status follows them) and pushes the changed registers. */
    private void changed(Device d, List<Reg> regs) {
        regs.forEach(r -> r.warn.isWarn = alarm(r));
        if (d.status == 1 || d.status == 2) status(d, d.regs.stream().anyMatch(r -> r.warn.isWarn) ? 2 : 1);
        push(d, 1, pushData(d, regs));
    }

    // ---- JSON shapes ----
    private JsonObject devJson(Device d, int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("status", d.status);
        o.add("ico", new JsonArray());
        o.add("timerTasks", GSON.toJsonTree(timers(d)));
        o.add("permissions", GSON.toJsonTree(perm(uid, d)));
        o.add("regs", GSON.toJsonTree(d.regs));
        return o;
    }

    private Map<String, Object> timers(Device d) {
        List<Task> list = tasks.getOrDefault(d.id, List.of());
        return Map.of("tasks", list, "total", d.timerQuota, "used", list.size());
    }

    private static List<Map<String, Object>> datas(List<Reg> regs) {
        return regs.stream().map(r -> Map.<String, Object>of("addr", r.addr, "name", r.name, "value", r.value, "warn", r.warn.isWarn))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> regResp(Device d, List<Reg> regs) { return Map.of("datas", datas(regs), "id", d.id, "name", d.name); }

    private static JsonObject pushData(Device d, List<Reg> regs) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("status", d.status);
        o.add("datas", GSON.toJsonTree(datas(regs)));
        return o;
    }

    // ---- dates: requests carry Gson's default text (DateFormat DEFAULT, Locale.US, local zone; whole seconds, so an
    // end time covers its second), replies ISO-8601 ----
    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date date(JsonElement e) {
        try { return new Gson().fromJson(e, Date.class); } catch (JsonParseException ignored) { }
        String s = e.getAsString().replaceAll("[\\s\\u202f\\u00a0]+", " ").trim();
        for (String p : new String[]{"MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "MMM d, yyyy, H:mm:ss", "MMM d, yyyy H:mm:ss"}) {
            try { return new SimpleDateFormat(p, Locale.US).parse(s); } catch (ParseException ignored) { }
        }
        throw new Fail(3);
    }

    private static String str(JsonObject b, String k) { return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : null; }
    private static int num(JsonObject b, String k) {
        try { return b.get(k).getAsInt(); } catch (RuntimeException e) { throw new Fail(3); }
    }
    private static double dbl(JsonObject b, String k) {
        try { return b.get(k).getAsDouble(); } catch (RuntimeException e) { throw new Fail(3); }
    }

    // ---- push port: first line {"userid":..,"token":..}; then one {"action":1|2,"data":..} per line ----
    private void acceptLoop() {
        while (!push.isClosed()) {
            try {
                Socket s = push.accept();
                Thread t = new Thread(() -> session(s), "cloud-push-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) { }
        }
    }

    private void session(Socket s) {
        Client c = new Client();
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String first = in.readLine();
            if (first == null) return;
            JsonObject o = JsonParser.parseString(first).getAsJsonObject();
            synchronized (this) {
                Integer u = sessions.get(str(o, "token"));
                if (u == null || u != num(o, "userid")) return;
                c.userid = u;
                c.socket = s;
                c.out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                clients.add(c);
                notifyAll();
            }
            while (in.readLine() != null) { }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            synchronized (this) { clients.remove(c); }
        }
    }

    /** action 1: a device's values and status (PushData, app event "devPush"); action 2: online state (PushDevStatus, "devStatus"). */
    private void push(Device d, int action, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.add("data", data);
        String line = GSON.toJson(o) + "\n";
        for (Client c : new ArrayList<>(clients)) {
            if (perm(c.userid, d) == null) continue;
            try { c.out.write(line); c.out.flush(); } catch (IOException e) { clients.remove(c); }
        }
    }

    private void dropClients() {
        for (Client c : clients) try { c.socket.close(); } catch (IOException ignored) { }
        clients.clear();
    }
}
