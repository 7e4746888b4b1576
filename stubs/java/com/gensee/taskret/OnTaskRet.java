// Stand-in for the Gensee live SDK's OnTaskRet (outside SDK, not rebuilt): the answer to an SDK task.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ret, int id, String desc);
}
