/*
 * Stand-in for the game's native half (libgame.so; the real one is the game's C++). It receives
 * what the Java side hands the game and writes it to the Android log, tag "game", as a call line
 * such as NativePayFinish(0, "", "1--unpaid", "").
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define LINE 2048

/* Appends a quoted string argument to the call line. */
static void add(JNIEnv *env, char *line, jstring value) {
    size_t used = strlen(line);
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    snprintf(line + used, LINE - used, "%s\"%s\"", line[used - 1] == '(' ? "" : ", ",
             chars ? chars : "null");
    if (chars) {
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

/* Closes the call line and writes it through android.util.Log.i. */
static void report(JNIEnv *env, char *line) {
    strncat(line, ")", LINE - strlen(line) - 1);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_mobi_priraren_bpbjs_PlatformAndroid_NativeFinish(JNIEnv *env, jclass cls,
        jstring uid, jstring factory, jstring model, jstring version, jstring imei, jstring cpu,
        jstring cpuName, jstring cpuNum, jstring totalMemory, jstring availMemory) {
    jstring values[] = { uid, factory, model, version, imei, cpu, cpuName, cpuNum, totalMemory, availMemory };
    char line[LINE] = "NativeFinish(";
    for (size_t k = 0; k < sizeof values / sizeof values[0]; k++) {
        add(env, line, values[k]);
    }
    report(env, line);
}

JNIEXPORT void JNICALL Java_mobi_priraren_bpbjs_UberPurchaseAndroidShouMeng_NativeInitFinish(JNIEnv *env,
        jclass cls, jint code) {
    char line[LINE];
    snprintf(line, LINE, "NativeInitFinish(%d", (int) code);
    report(env, line);
}

JNIEXPORT void JNICALL Java_mobi_priraren_bpbjs_UberPurchaseAndroidShouMeng_NativePayFinish(JNIEnv *env,
        jclass cls, jint code, jstring orderId, jstring transactionId, jstring productId) {
    char line[LINE];
    snprintf(line, LINE, "NativePayFinish(%d", (int) code);
    add(env, line, orderId);
    add(env, line, transactionId);
    add(env, line, productId);
    report(env, line);
}
