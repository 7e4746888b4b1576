// Stand-in for the Gensee live SDK's QaQuestion (outside SDK, not rebuilt): a question of the room's Q&A, handed to IQACallback: its text, who asked it and its answer (null while unanswered).
package com.gensee.qa;

public class QaQuestion {
    public String questionContent, questionOwnerName, answerContent;
}
