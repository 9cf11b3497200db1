/*
 * Callback that receives the result of an emulator check.
 */
package com.Calvoria.konhondkcyztggebvf;

/**
 * 检查模拟器完成后回调
 */
public interface CheckEmulatorCallBack {

    void onResult(boolean result);
}
