// Stand-in for the Gensee live SDK's QaQuestion (outside SDK, not rebuilt): a question of the room's Q&A, handed to IQACallback.
package com.gensee.qa;

public class QaQuestion {
}
