// Stand-in for the Gensee live SDK's IQACallback (outside SDK, not rebuilt): the room's Q&A events.
package com.gensee.callback;

import com.gensee.qa.QaQuestion;

public interface IQACallback {
    void onQaJoinConfirm(int result);

    void onQaSettingUpdate(boolean enable, boolean autoDispatch, boolean autoPublish);

    void onQaQuestion(QaQuestion question, int state);
}
