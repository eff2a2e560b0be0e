#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java, less the files listed in build/excluded.txt, to target/src-main: the
   tree the compilers read.
2. Unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
   into target/classes (so both compilers and the tests see them), res/ into target/aars/res.
3. Rewrites library resources into the form Debian's aapt (v1) reads, links them with the app's
   src/main/res and AndroidManifest.xml against framework-res.apk into target/app.ap_ (the
   resource apk that Robolectric loads) and the app's R.java; each library package gets a small
   R whose nested classes extend the app's, so library code finds its ids.
4. Compiles the JNI sources under src/main/c with gcc into target/native (java.library.path).

Usage: android.py BASEDIR TARGETDIR FRAMEWORK_RES_APK
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.melraria.foodtracker.trackmealpro"
LSTAR_ID = "0x01010647"  # android:lStar (API 31), unknown to the API 29 framework-res aapt links against


def write_if_changed(path, data):
    if isinstance(data, str):
        data = data.encode("utf-8")
    if os.path.exists(path):
        with open(path, "rb") as f:
            if f.read() == data:
                return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def read_excluded(base):
    entries = []
    with open(os.path.join(base, "build", "excluded.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                entries.append(line)
    return entries


def filter_sources(base, target):
    """Copies the compiled part of src/main/java into target/src-main (unchanged files untouched)."""
    src = os.path.join(base, "src", "main", "java")
    out = os.path.join(target, "src-main")
    excluded = read_excluded(base)
    exact = set(e for e in excluded if not e.endswith("/"))
    prefixes = tuple(e for e in excluded if e.endswith("/"))
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, "/")
            if rel in exact or rel.startswith(prefixes):
                continue
            wanted.add(rel)
            with open(os.path.join(root, name), "rb") as f:
                write_if_changed(os.path.join(out, rel), f.read())
    for root, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), out).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(root, name))


def unpack_aars(target):
    """Returns [(package, res_dir_or_None)] of every AAR, in a stable order."""
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    classes = os.path.join(target, "classes")
    stamp_dir = os.path.join(target, "aars", "exploded")
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(stamp_dir, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + sorted(glob.glob(os.path.join(dest, "libs", "*.jar"))):
            if os.path.exists(jar) and not os.path.exists(jar + ".unpacked"):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.startswith("META-INF/services/") and not member.endswith("/"):
                            # service files of several jars are merged
                            path = os.path.join(classes, member)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, "ab") as f:
                                f.write(z.read(member) + b"\n")
                        elif member.endswith(".class") or member.endswith(".kotlin_module"):
                            z.extract(member, classes)
                open(jar + ".unpacked", "w").close()
        with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(dest, "res")
        libs.append((name, package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


QUALIFIER_API = re.compile(r"-v(\d+)$")


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    # attrs of the android namespace declared inside a styleable take no format
    text = re.sub(r"(<attr\s+)format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"\1\2", text)
    text = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>", r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"\s*<attr\s+name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"\s*<item\s+name=\"android:lStar\"[^>]*>[^<]*</item>", "", text)
    return text


def collect_macros(res):
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", f.read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def prepare_library_res(name, res, out_root):
    out = os.path.join(out_root, name)
    stamp = out + ".done"
    if os.path.exists(stamp):
        return out
    shutil.rmtree(out, ignore_errors=True)
    macros = collect_macros(res)
    for folder in sorted(os.listdir(res)):
        m = QUALIFIER_API.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for path in glob.glob(os.path.join(res, folder, "*")):
            dest = os.path.join(out, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if not path.endswith(".xml"):
                shutil.copyfile(path, dest)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r"@macro/([\w.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
                text = re.sub(r"\"@id/", "\"@+id/", text)
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
            with open(dest, "w", encoding="utf-8") as f:
                f.write(text)
    os.makedirs(out, exist_ok=True)
    open(stamp, "w").close()
    return out


NEWER_MANIFEST_ATTRS = ("android:dataExtractionRules", "android:enableOnBackInvokedCallback",
                        "android:localeConfig", "android:foregroundServiceType", "android:exported_")


def aapt_manifest(base, target):
    with open(os.path.join(base, "src", "main", "AndroidManifest.xml"), encoding="utf-8") as f:
        text = f.read()
    for attr in NEWER_MANIFEST_ATTRS:
        text = re.sub(r"\s+" + re.escape(attr) + r"=\"[^\"]*\"", "", text)
    path = os.path.join(target, "aapt", "AndroidManifest.xml")
    write_if_changed(path, text)
    return path


def link_resources(base, target, framework, libs):
    res_dirs = [os.path.join(base, "src", "main", "res")]
    prepared = os.path.join(target, "aars", "res")
    for name, _, res in libs:
        if res:
            res_dirs.append(prepare_library_res(name, res, prepared))
    gen = os.path.join(target, "generated-sources", "r")
    tmp_gen = os.path.join(target, "aapt", "gen")
    shutil.rmtree(tmp_gen, ignore_errors=True)
    os.makedirs(tmp_gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", aapt_manifest(base, target), "-I", framework,
           "-J", tmp_gen, "-F", os.path.join(target, "app.ap_"), "--min-sdk-version", "24",
           "--target-sdk-version", "34"]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    generated = glob.glob(os.path.join(tmp_gen, "**", "R.java"), recursive=True)
    with open(generated[0], encoding="utf-8") as f:
        r = f.read()
    r = r.replace("public static final class", "public static class")
    r = put_back_lstar(r, lstar_styleables(target))
    write_if_changed(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), r)
    types = re.findall(r"public static class (\w+) \{", r)
    for package in sorted(set(p for _, p, _ in libs)):
        if package == APP_PACKAGE:
            continue
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (t, APP_PACKAGE, t) for t in types)
        write_if_changed(os.path.join(gen, *package.split("."), "R.java"),
                         "package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def put_back_lstar(r, styleables):
    """Puts android:lStar back, in id order, into each styleable whose library declares it."""
    lstar = int(LSTAR_ID, 16)
    lines = r.split("\n")
    out, i = [], 0
    while i < len(lines):
        m = re.match(r"(\s*)public static final int\[\] (\w+) = \{", lines[i])
        if not m or m.group(2) not in styleables:
            out.append(lines[i])
            i += 1
            continue
        indent, name = m.groups()
        j = i
        while "};" not in lines[j]:
            j += 1
        body = " ".join(lines[i:j + 1])
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", body)]
        at = sum(1 for x in ids if x < lstar)
        ids.insert(at, lstar)
        out.append("%spublic static final int[] %s = {%s};" % (indent, name, ", ".join("0x%08x" % x for x in ids)))
        i = j + 1
        # the index constants of this styleable follow its array, up to the next array
        while i < len(lines) and "int[]" not in lines[i]:
            c = re.match(r"(\s*public static final int %s_\w+\s*=\s*)(\d+);" % name, lines[i])
            if c and int(c.group(2)) >= at:
                lines[i] = "%s%d;" % (c.group(1), int(c.group(2)) + 1)
            out.append(lines[i])
            i += 1
        out.append("%spublic static final int %s_android_lStar = %d;" % (indent, name, at))
    return "\n".join(out)


def lstar_styleables(target):
    names = set()
    for txt in glob.glob(os.path.join(target, "aars", "exploded", "*", "R.txt")):
        with open(txt, encoding="utf-8") as f:
            names.update(re.findall(r"int styleable (\w+)_android_lStar ", f.read()))
    return names


def compile_native(base, target):
    src = os.path.join(base, "src", "main", "c")
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    if not os.path.isdir(src):
        return
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    inc = os.path.join(java_home, "include")
    for lib in sorted(os.listdir(src)):
        files = sorted(glob.glob(os.path.join(src, lib, "*.c")))
        if not files:
            continue
        so = os.path.join(out, "lib%s.so" % lib)
        subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", inc, "-I", os.path.join(inc, "linux"),
                        "-o", so] + files + ["-lm"], check=True)


def main():
    base, target, framework = sys.argv[1:4]
    filter_sources(base, target)
    libs = unpack_aars(target)
    link_resources(base, target, framework, libs)
    compile_native(base, target)


if __name__ == "__main__":
    main()
