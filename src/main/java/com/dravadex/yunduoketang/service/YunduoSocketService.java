/*
 * Keeps one socket connection per app process and feeds its lines to the UI. startSocket closes
 * any earlier Connection, then starts a thread that connects, sends the bind message, and reads
 * lines until the stream ends or close() shuts the socket. Login and logout events resend the bind
 * on the live connection. Two locks are used: the service's monitor guards mConnection, and each
 * Connection's own monitor guards its socket, writer and closed flag. That second lock lets
 * close() and a connect still in progress settle which one closes the new socket.
 */
package com.dravadex.yunduoketang.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URI;

/**
 * The app's connection to the company's socket server, at the address NetManager.getSocketConfig
 * gives ("tcp://host:port/..."). Both sides send one JSON object per line. The app binds the
 * connection to its user by sending {"type":"bind","token":...}, again after each login and
 * logout; the server sends {"type":"loginElsewhere",...} when that account has logged in on
 * another device, and MainActivity then shows its exit dialog.
 */
public class YunduoSocketService {

    private static final String TAG = "YunduoSocketService";

    private static YunduoSocketService sInstance;

    /**
     * onMessage runs on the Connection thread, so screen work is posted here to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Guarded by the service's monitor: set by startSocket and cleared by endSocket.
     */
    private Connection mConnection;

    private YunduoSocketService() {
        EventBus.getDefault().register(this);
    }

    public static synchronized YunduoSocketService getInstance() {
        if (sInstance == null) {
            sInstance = new YunduoSocketService();
        }
        return sInstance;
    }

    /**
     * Connects to url in the background, closing an earlier connection first.
     */
    public synchronized void startSocket(String url) {
        endSocket();
        URI uri = URI.create(url);
        mConnection = new Connection(uri.getHost(), uri.getPort());
        // The blocking connect runs on its own thread, so startSocket returns before the socket is
        // open.
        new Thread(mConnection, TAG).start();
    }

    public synchronized void endSocket() {
        if (mConnection != null) {
            // If the connect has not finished yet, this sets mClosed, and run then closes the
            // socket it opens instead of using it.
            mConnection.close();
            mConnection = null;
        }
    }

    /**
     * BACKGROUND mode keeps the network write in bind() off the main thread, because the writer
     * flushes on each println.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        bind();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLoginOutEvent(LoginOutEvent event) {
        bind();
    }

    private synchronized void bind() {
        if (mConnection != null) {
            mConnection.bind();
        }
    }

    private void onMessage(String line) {
        // A line that is not a JSON object makes Gson throw an unchecked exception, which ends
        // run's loop through its finally and closes the connection.
        JsonObject message = new JsonParser().parse(line).getAsJsonObject();
        if (message.has("type") && "loginElsewhere".equals(message.get("type").getAsString())) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showExitDialog();
                }
            });
        }
    }

    /**
     * Only a signed-in user can be signed out, and only a running MainActivity shows the dialog.
     */
    private void showExitDialog() {
        MainActivity mainActivity = YunApplation.getMainActivity();
        if (MainActivity.isAlive && mainActivity != null
                && Setting.getInstance(YunApplation.context).getUserId() != -1) {
            mainActivity.showExitDialog();
        }
    }

    private class Connection implements Runnable {

        private final String mHost;
        private final int mPort;
        private Socket mSocket;
        private PrintWriter mWriter;
        private boolean mClosed;

        Connection(String host, int port) {
            mHost = host;
            mPort = port;
        }

        @Override
        public void run() {
            try {
                Socket socket = new Socket(mHost, mPort);
                // Shares close()'s lock, so either close sees mSocket and closes it, or this block
                // sees mClosed and closes the fresh socket.
                synchronized (this) {
                    if (mClosed) {
                        socket.close();
                        return;
                    }
                    mSocket = socket;
                    // Autoflush sends each println to the server at once.
                    mWriter = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
                }
                // Calls this Connection's own bind, so the token goes out as soon as the socket is
                // up, even if a login event arrived earlier.
                bind();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                // readLine returns null when the server ends the stream. Blank lines are skipped.
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.trim().isEmpty()) {
                        onMessage(line);
                    }
                }
            } catch (IOException e) {
                // Also reached when close() shuts the socket from another thread while readLine is
                // blocked.
                Log.w(TAG, "socket closed", e);
            } finally {
                close();
            }
        }

        /**
         * Tells the server which user this connection belongs to, by the current token.
         */
        synchronized void bind() {
            // The writer is still null until run has connected, so an earlier bind sends nothing.
            if (mWriter != null) {
                JsonObject message = new JsonObject();
                message.addProperty("type", "bind");
                // The token is read when the message is sent, so after a login or logout the
                // current value goes out.
                message.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
                mWriter.println(message.toString());
            }
        }

        synchronized void close() {
            mClosed = true;
            // The socket is null while the connect is still in progress. That case is handled in
            // run through mClosed.
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    Log.w(TAG, "close", e);
                }
            }
        }
    }
}
