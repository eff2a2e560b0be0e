package util.types;

public abstract class ClassNames {
    /**
     * Built once at class load and shared by every user of this name.
     */
    public static final Vb.QualifiedName classType = new Vb.QualifiedName("java.lang.Class");

}
