// Stand-in for the Bluetooth LE jump rope (the device), for the app's Robolectric tests and run: it lives in
// Robolectric's Bluetooth shadows (ShadowBluetoothAdapter, ShadowBluetoothDevice, ShadowBluetoothGatt).
//  - Advertising: while it is on and not linked it answers every running legacy LE scan (BluetoothAdapter.startLeScan)
//    every ADVERTISING_INTERVAL_MS with its name and an advertisement whose manufacturer-specific field (0xFF) holds a
//    2-byte company id (COMPANY_ID, little-endian) followed by its serial.
//  - GATT: service fff0 with notify characteristic fff1 (CCCD 2902) and write characteristic fff2. It answers the
//    16-byte frames written to fff2 with notifications on fff1 (only once the CCCD enabled them), all computed from the
//    bytes it is sent:
//      0x41 pair    [0x41, sn...]           -> [0x41, 0, ...] if the serial is its own, else [0x41, 1, ...]
//      0x61 mode    [0x61, 0, mode, 0, target hi, target lo] (mode 0 count, 1 time, 2 free)
//                                           -> [0x61, 0, ...] once paired and for a known mode, else [0x61, 1, ...]
//      0x62 beat    anything                -> live data [0x62, 0, mode, state, ...] (state 0 idle, 1 started,
//                                              2 finished); counts grow by JUMPS_PER_MINUTE while it is jumping:
//                      count / time mode: [4..5] target, [6..7] seconds, [8] pause flag, [9..10] jumps, [11..12] pauses
//                      free mode:         [4..5] seconds, [6] pause flag, [7..8] jumps, [9..10] pauses
//                                              (numbers unsigned 16-bit, high byte first)
//      0x66 end     anything                -> [0x66, 0, ...]; the exercise ends
//    Other frames are taken and not answered. Time is Android's SystemClock (Robolectric's clock).
//  - Replies and the link coming up are posted to the main looper, as a device's answers come after the write.
package stubs.rope;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class Rope {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** 0xFFFF: the company id the Bluetooth SIG keeps for tests. */
    public static final int COMPANY_ID = 0xFFFF;
    public static final long ADVERTISING_INTERVAL_MS = 500;
    public static final int JUMPS_PER_MINUTE = 120;

    public static final int IDLE = 0, STARTED = 1, FINISHED = 2;

    public final String name;
    public final String mac;
    private final byte[] sn;
    private final BluetoothAdapter adapter;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<byte[]> received = new CopyOnWriteArrayList<>();
    private final Runnable advertise = this::advertise;

    private boolean on;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private volatile boolean notifying, paired;

    // the exercise
    private int mode = 2, target, state = IDLE, pauses;
    private boolean jumping, pauseFlag;
    private long runningSince, doneMs;

    /** A rope near the phone whose Bluetooth adapter is adapter (the one the app uses); it starts switched off. */
    public Rope(BluetoothAdapter adapter, String name, String mac, byte[] sn) {
        this.adapter = adapter;
        this.name = name;
        this.mac = mac;
        this.sn = sn.clone();
    }

    public byte[] sn() { return sn.clone(); }

    /** Switches it on: it advertises and takes connections. */
    public void powerOn() {
        on = true;
        ShadowBluetoothDevice device = Shadow.extract(adapter.getRemoteDevice(mac));
        device.setName(name);
        device.setGattConnectionInterceptor(this::onConnect);
        main.removeCallbacks(advertise);
        main.post(advertise);
    }

    /** Switches it off: no more advertising, and a link drops (the phone sees a supervision timeout). */
    public void powerOff() {
        on = false;
        main.removeCallbacks(advertise);
        dropLink();
    }

    /** The link drops as when the rope goes out of range (status 8, GATT_CONN_TIMEOUT). */
    public void dropLink() {
        BluetoothGatt g = gatt;
        BluetoothGattCallback cb = app;
        linkDown();
        if (g != null && cb != null) cb.onConnectionStateChange(g, 8, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** The user starts (or, after stopJumping, resumes) jumping. */
    public void startJumping() {
        if (state != STARTED) {
            state = STARTED;
            doneMs = 0;
            pauses = 0;
        }
        if (!jumping) {
            jumping = true;
            runningSince = SystemClock.uptimeMillis();
        }
    }

    /** The user pauses: the counts stop growing, the next live frame carries the pause flag. */
    public void stopJumping() {
        if (!jumping) return;
        doneMs += SystemClock.uptimeMillis() - runningSince;
        jumping = false;
        pauses++;
        pauseFlag = true;
    }

    /** Every frame written to it so far, oldest first. */
    public List<byte[]> received() {
        List<byte[]> out = new ArrayList<>();
        for (byte[] f : received) out.add(f.clone());
        return out;
    }

    public boolean isLinked() { return gatt != null; }

    public boolean isNotifying() { return notifying; }

    public boolean isPaired() { return paired; }

    /** What it advertises: flags, its complete name (0x09) and the manufacturer-specific field (0xFF) with its serial. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        out.write(sn.length + 3);
        out.write(0xFF);
        out.write(COMPANY_ID & 0xFF);
        out.write((COMPANY_ID >> 8) & 0xFF);
        out.write(sn, 0, sn.length);
        return Arrays.copyOf(out.toByteArray(), 62); // legacy scan record: advertisement + scan response, 0-padded
    }

    private void advertise() {
        if (!on) return;
        if (gatt == null) {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            ShadowBluetoothAdapter shadow = Shadow.extract(adapter);
            for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadow.getLeScanCallbacks())) {
                cb.onLeScan(device, -60, advertisement());
            }
        }
        main.postDelayed(advertise, ADVERTISING_INTERVAL_MS);
    }

    private void onConnect(BluetoothGatt newGatt) {
        if (!on) return; // nobody answers: the connection never comes up
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        gatt = newGatt;
        main.post(() -> {
            if (gatt == newGatt) newGatt.connect(); // the shadow reports STATE_CONNECTED to the app's callback
        });
    }

    private void linkDown() {
        gatt = null;
        notifying = false;
        paired = false;
    }

    /** The app's GATT callback with the rope listening in: it sees the app's writes as the device would. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) linkDown();
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (g == gatt && CCCD.equals(d.getUuid()))
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue() == null ? new byte[0] : c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            if (g == gatt && WRITE.equals(c.getUuid())) take(g, frame);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }
    }

    private void take(BluetoothGatt g, byte[] frame) {
        received.add(frame);
        if (frame.length == 0) return;
        switch (frame[0]) {
            case 0x41 -> {
                paired = frame.length > sn.length && Arrays.equals(Arrays.copyOfRange(frame, 1, 1 + sn.length), sn);
                reply(g, 0x41, paired ? 0 : 1);
            }
            case 0x61 -> {
                int m = frame.length > 2 ? frame[2] : -1;
                boolean ok = paired && m >= 0 && m <= 2;
                if (ok) {
                    mode = m;
                    target = frame.length > 5 ? u16(frame, 4) : 0;
                    state = IDLE;
                    jumping = false;
                }
                reply(g, 0x61, ok ? 0 : 1);
            }
            case 0x62 -> send(g, live());
            case 0x66 -> {
                jumping = false;
                state = IDLE;
                reply(g, 0x66, 0);
            }
            default -> { }
        }
    }

    /** The live-data frame for now; a finished exercise is reported once, then the rope is idle again. */
    private byte[] live() {
        long ms = doneMs + (jumping ? SystemClock.uptimeMillis() - runningSince : 0);
        int jumps = (int) (ms * JUMPS_PER_MINUTE / 60_000);
        int frameState = state;
        if (state == STARTED && mode == 0 && target > 0 && jumps >= target) {
            jumps = target;
            ms = (long) target * 60_000 / JUMPS_PER_MINUTE;
            frameState = FINISHED;
        } else if (state == STARTED && mode == 1 && target > 0 && ms >= target * 1000L) {
            ms = target * 1000L;
            jumps = (int) (ms * JUMPS_PER_MINUTE / 60_000);
            frameState = FINISHED;
        }
        int seconds = (int) (ms / 1000);
        byte[] f = new byte[16];
        f[0] = 0x62;
        f[2] = (byte) mode;
        f[3] = (byte) frameState;
        if (mode == 2) {
            put16(f, 4, seconds);
            f[6] = (byte) (pauseFlag ? 1 : 0);
            put16(f, 7, jumps);
            put16(f, 9, pauses);
        } else {
            put16(f, 4, target);
            put16(f, 6, seconds);
            f[8] = (byte) (pauseFlag ? 1 : 0);
            put16(f, 9, jumps);
            put16(f, 11, pauses);
        }
        pauseFlag = false;
        if (frameState == FINISHED) {
            state = IDLE;
            jumping = false;
        }
        return f;
    }

    private void reply(BluetoothGatt g, int command, int result) {
        byte[] f = new byte[16];
        f[0] = (byte) command;
        f[1] = (byte) result;
        send(g, f);
    }

    /** Notifies frame on fff1 after the current work of the main thread, if the link and its notifications still stand. */
    private void send(BluetoothGatt g, byte[] frame) {
        main.post(() -> {
            if (g != gatt || !notifying || ((ShadowBluetoothGatt) Shadow.extract(g)).isClosed()) return;
            notify.setValue(frame);
            app.onCharacteristicChanged(g, notify);
        });
    }

    private static int u16(byte[] f, int i) { return (f[i] & 0xFF) << 8 | (f[i + 1] & 0xFF); }

    private static void put16(byte[] f, int i, int v) {
        f[i] = (byte) (v >> 8);
        f[i + 1] = (byte) v;
    }
}
