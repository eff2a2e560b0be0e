/*
 * libuser_info: the body and energy calculations behind UserInfoUtils.
 *
 * Units: height in cm, weight in kg, age in years, energy in kcal per day. Gender is the id of
 * UserGender: 0 male, 1 female. Goals are the ids of UserBelvoTo: 0 weight loss, 1 maintain,
 * 2 weight gain.
 *
 * Formulas:
 *   BMI          weight / (height in m)^2
 *   body fat %   Deurenberg et al. (1991): adults 1.20 BMI + 0.23 age - 10.8 sex - 5.4,
 *                under 16: 1.51 BMI - 0.70 age - 3.6 sex + 1.4 (sex 1 male, 0 female)
 *   BMR (TE)     Mifflin-St Jeor (1990): 10 weight + 6.25 height - 5 age + 5 (male) / - 161 (female)
 *   TEE          BMR x activity factor (libuser_activity)
 *   kg per week  one kg of body fat holds about 7700 kcal, so a change of w kg a week takes
 *                w x 7700 / 7 = 1100 w kcal a day (negative w: a deficit)
 *   macros       share of the day's calories by goal; protein and carbohydrate 4 kcal/g, fat 9 kcal/g
 *   water        35 ml per kg body weight a day, in glasses of 250 ml for calculateWaterDrink
 */
#include <jni.h>
#include <math.h>

#define KCAL_PER_KG_FAT 7700.0
#define WATER_ML_PER_KG 35.0
#define GLASS_ML 250.0

#define FN(name) Java_com_melraria_foodtracker_trackmealpro_user_1info_utils_UserInfoUtils_##name

/* Mifflin-St Jeor constant; an unknown gender takes the midpoint of the two. */
static double gender_constant(int gender) {
    if (gender == 0) return 5.0;
    if (gender == 1) return -161.0;
    return -78.0;
}

JNIEXPORT jdouble JNICALL
FN(calculateTE)(JNIEnv *env, jobject thiz, jdouble height, jdouble weight, jint age, jint gender) {
    (void) env; (void) thiz;
    return 10.0 * weight + 6.25 * height - 5.0 * age + gender_constant(gender);
}

/* A height of zero or less has no BMI; 0 is returned. */
JNIEXPORT jdouble JNICALL
FN(calculateBMI)(JNIEnv *env, jobject thiz, jdouble height, jdouble weight) {
    (void) env; (void) thiz;
    if (height <= 0.0) return 0.0;
    double metres = height / 100.0;
    return weight / (metres * metres);
}

JNIEXPORT jdouble JNICALL
FN(calculateBFP)(JNIEnv *env, jobject thiz, jdouble bmi, jint age, jint gender) {
    (void) env; (void) thiz;
    double sex = gender == 0 ? 1.0 : 0.0;
    if (age < 16) {
        return 1.51 * bmi - 0.70 * age - 3.6 * sex + 1.4;
    }
    return 1.20 * bmi + 0.23 * age - 10.8 * sex - 5.4;
}

JNIEXPORT jdouble JNICALL
FN(calculateTEE)(JNIEnv *env, jobject thiz, jdouble value, jdouble selected_activity) {
    (void) env; (void) thiz;
    return value * selected_activity;
}

JNIEXPORT jdouble JNICALL
FN(calculateDetailCaloriesPerDay)(JNIEnv *env, jobject thiz, jdouble kg_per_week) {
    (void) env; (void) thiz;
    return kg_per_week * KCAL_PER_KG_FAT / 7.0;
}

/* The day's calories: the expenditure plus the daily surplus (or minus the deficit) that the
 * weekly weight change takes. */
JNIEXPORT jdouble JNICALL
FN(calculateCaloriesPerDay)(JNIEnv *env, jobject thiz, jdouble kg_per_week, jdouble calories_per_day) {
    (void) env; (void) thiz;
    return calories_per_day + kg_per_week * KCAL_PER_KG_FAT / 7.0;
}

/*
 * Protein, carbohydrate and fat for the goal, as
 * { protein %, carbohydrate %, fat %, protein g, carbohydrate g, fat g } of the day's calories.
 * Loss keeps protein high (30/40/30), maintenance follows the usual ranges (20/50/30), gain
 * leans on carbohydrate (25/50/25). An unknown goal gives null.
 */
JNIEXPORT jdoubleArray JNICALL
FN(calculatePCF)(JNIEnv *env, jobject thiz, jdouble calories, jint goal) {
    (void) thiz;
    double protein, carb, fat;
    switch (goal) {
        case 0: protein = 30.0; carb = 40.0; fat = 30.0; break;
        case 1: protein = 20.0; carb = 50.0; fat = 30.0; break;
        case 2: protein = 25.0; carb = 50.0; fat = 25.0; break;
        default: return NULL;
    }
    jdouble values[6] = {
        protein, carb, fat,
        calories * protein / 100.0 / 4.0,
        calories * carb / 100.0 / 4.0,
        calories * fat / 100.0 / 9.0,
    };
    jdoubleArray result = (*env)->NewDoubleArray(env, 6);
    if (result == NULL) return NULL;
    (*env)->SetDoubleArrayRegion(env, result, 0, 6, values);
    return result;
}

/*
 * The share of the day's calories for each of the six meals (0 breakfast, 1 morning snack,
 * 2 lunch, 3 afternoon snack, 4 dinner, 5 evening snack), as a java.util.List of
 * kotlin.Pair<Integer, Double>. Loss keeps to three meals, maintenance adds two snacks, gain
 * all six. A share of 0 means the meal is left out. An unknown goal gives null.
 */
JNIEXPORT jobject JNICALL
FN(calculateMealDaily)(JNIEnv *env, jobject thiz, jint goal) {
    (void) thiz;
    static const double shares[3][6] = {
        {0.30, 0.00, 0.40, 0.00, 0.30, 0.00},
        {0.25, 0.10, 0.30, 0.10, 0.25, 0.00},
        {0.20, 0.10, 0.25, 0.10, 0.25, 0.10},
    };
    if (goal < 0 || goal > 2) return NULL;

    jclass list_class = (*env)->FindClass(env, "java/util/ArrayList");
    jclass pair_class = (*env)->FindClass(env, "kotlin/Pair");
    jclass integer_class = (*env)->FindClass(env, "java/lang/Integer");
    jclass double_class = (*env)->FindClass(env, "java/lang/Double");
    if (list_class == NULL || pair_class == NULL || integer_class == NULL || double_class == NULL) return NULL;
    jmethodID list_init = (*env)->GetMethodID(env, list_class, "<init>", "(I)V");
    jmethodID list_add = (*env)->GetMethodID(env, list_class, "add", "(Ljava/lang/Object;)Z");
    jmethodID pair_init = (*env)->GetMethodID(env, pair_class, "<init>", "(Ljava/lang/Object;Ljava/lang/Object;)V");
    jmethodID integer_of = (*env)->GetStaticMethodID(env, integer_class, "valueOf", "(I)Ljava/lang/Integer;");
    jmethodID double_of = (*env)->GetStaticMethodID(env, double_class, "valueOf", "(D)Ljava/lang/Double;");

    jobject list = (*env)->NewObject(env, list_class, list_init, 6);
    for (int meal = 0; meal < 6; meal++) {
        jobject index = (*env)->CallStaticObjectMethod(env, integer_class, integer_of, meal);
        jobject share = (*env)->CallStaticObjectMethod(env, double_class, double_of, shares[goal][meal]);
        jobject pair = (*env)->NewObject(env, pair_class, pair_init, index, share);
        (*env)->CallBooleanMethod(env, list, list_add, pair);
        (*env)->DeleteLocalRef(env, index);
        (*env)->DeleteLocalRef(env, share);
        (*env)->DeleteLocalRef(env, pair);
    }
    return list;
}

JNIEXPORT jint JNICALL
FN(calculateWater)(JNIEnv *env, jobject thiz, jdouble weight) {
    (void) env; (void) thiz;
    if (weight <= 0.0) return 0;
    return (jint) lround(weight * WATER_ML_PER_KG);
}

JNIEXPORT jint JNICALL
FN(calculateWaterDrink)(JNIEnv *env, jobject thiz, jdouble weight) {
    (void) env; (void) thiz;
    if (weight <= 0.0) return 0;
    return (jint) ceil(lround(weight * WATER_ML_PER_KG) / GLASS_ML);
}
