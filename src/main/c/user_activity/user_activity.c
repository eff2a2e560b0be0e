/*
 * libuser_activity: the activity factor of UserActivityUtils.getValue.
 *
 * The factor multiplies the resting energy expenditure (BMR) into the total energy expenditure,
 * with the usual published multipliers for the four activity levels of UserActivity:
 *   0 sedentary 1.2, 1 somewhat (lightly) active 1.375, 2 active 1.55, 3 very active 1.725.
 * An id outside 0..3 gets the sedentary factor, the lowest estimate.
 */
#include <jni.h>

static double activity_factor(int id) {
    switch (id) {
        case 0: return 1.2;
        case 1: return 1.375;
        case 2: return 1.55;
        case 3: return 1.725;
        default: return 1.2;
    }
}

JNIEXPORT jdouble JNICALL
Java_com_melraria_foodtracker_trackmealpro_user_1activity_utils_UserActivityUtils_getValue(
        JNIEnv *env, jobject thiz, jint user_activity) {
    (void) env;
    (void) thiz;
    return activity_factor(user_activity);
}
