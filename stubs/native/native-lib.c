/*
 * Stand-in for the app's native library native-lib, whose source is not here. getValue (the
 * version address) and getKey (the content address) return the Java system properties
 * skinavatar.version.url and skinavatar.content.url, empty when unset; launch does nothing.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_britevan_skinavatar_ui_splash_SplashViewModel_getValue(JNIEnv *env, jobject self) {
    return property(env, "skinavatar.version.url");
}

JNIEXPORT jstring JNICALL Java_com_britevan_skinavatar_ui_splash_SplashViewModel_getKey(JNIEnv *env, jobject self) {
    return property(env, "skinavatar.content.url");
}

JNIEXPORT void JNICALL Java_com_britevan_skinavatar_ui_splash_SplashViewModel_launch(JNIEnv *env, jobject self) {
}
