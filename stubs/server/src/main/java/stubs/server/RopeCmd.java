// Stand-in for the app's REST server: the rope command frames of GET v1/cmd (action blue), replied as {"cmd": "<hex>"}.
// Frames are 16 bytes (BlueHandleCmdUtil always writes ByteArray(16)); byte 0 is the command, and it must be one of
// BlueUUIDConstant.cmdByteList (0x41 0x61 0x62 0x63 0x65 0x66) or the app drops the frame unwritten.
//   sign "a"  set mode + target:  [0]=0x61 [1]=0x00 [2]=mode (type: 0 count, 1 time, 2 free) [3]=0x00
//             [4..5]=target, unsigned 16-bit big-endian (count for mode 0, seconds for mode 1, 0 for free), rest 0.
//             Mode and target sit where the rope's own 0x62 live-data frames carry them ([2] mode, [4..5] target,
//             PractisingActivity.handCount/handTime), so the rope reads them back at the same offsets.
//   sign "b"  heartbeat:          [0]=0x62, rest 0 — the same frame BlueHandleCmdUtil.sendHeart writes when it has no
//             server frame; the rope answers it with a 0x62 live-data frame.
//   sign "c"  practice screen opened (PractiseActivity.loadRemote): [0]=0x63 [2]=type (LXBlueCmdRequest's default 0),
//             rest 0. Nothing in the app parses a reply to it, so no further meaning is derived.
// `unit` (3 = the rope product type, as every caller sends) is not put in any frame.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.google.gson.JsonElement;
import java.util.HexFormat;

final class RopeCmd {
    static JsonElement cmd(Req r) {
        String sn = r.str("sn");
        if (!sn.matches("(?i)([0-9a-f]{2}){1,15}")) throw Req.bad("sn must be the rope's serial in hex (1-15 bytes)");
        byte[] f = new byte[16];
        switch (r.str("sign")) {
            case "a" -> {
                int mode = r.num("type");
                if (mode < 0 || mode > 2) throw Req.bad("type must be 0 (count), 1 (time) or 2 (free)");
                // PractiseTimeFragment sends the seconds as `num`; `time` is accepted too
                int target = mode == 2 ? 0 : r.num("num", r.num("time", 0));
                if (mode != 2 && (target < 1 || target > 0xFFFF)) throw Req.bad("target must be 1..65535");
                f[0] = 0x61;
                f[2] = (byte) mode;
                f[4] = (byte) (target >> 8);
                f[5] = (byte) target;
            }
            case "b" -> f[0] = 0x62;
            case "c" -> {
                f[0] = 0x63;
                f[2] = (byte) r.num("type", 0);
            }
            default -> throw Req.bad("sign must be a, b or c");
        }
        return obj("cmd", HexFormat.of().formatHex(f));
    }
}
