/*
 * Bound service that applies a binary diff patch off the main thread. A client binds to obtain
 * patchCallback and calls applyPatch with the old, new and patch file paths; each call starts its
 * own thread that runs BSPatch.patchFast and then reports through a PATCH_COMPLETE broadcast
 * carrying an isSuccessful flag rather than a return value.
 */
package com.sf.appupdater.appupdate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.sdk.config.PatchInterface;

import com.tencent.tinker.bsdiff.BSPatch;

import java.io.File;

public class PatchService extends Service {

    public PatchService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return patchCallback;
    }

    /**
     * Every bind returns this same stub instance; concurrent applyPatch calls run on separate
     * threads.
     */
    public PatchInterface.PatchInterfaceStub patchCallback = new PatchInterface.PatchInterfaceStub() {
        @Override
        public void applyPatch(final String oldFile, final String newFile, final String patchFile) {

            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Any exception or OutOfMemoryError leaves the result at -1. Only
                    // BSPatch.RETURN_SUCCESS is broadcast as success.
                    int result = -1;

                    try {
                        result = BSPatch.patchFast(new File(oldFile), new File(newFile), new File(patchFile), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = -1;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        result = -1;
                    }

                    Intent intent = new Intent("com.sf.appupdater.intent.action.PATCH_COMPLETE");
                    intent.putExtra("isSuccessful", result == BSPatch.RETURN_SUCCESS);
                    PatchService.this.sendBroadcast(intent);

                }
            }, "PathService-thread").start();
        }
    };

}
