#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR in target/aars: its classes.jar and libs/*.jar into target/classes, its res into
   target/aar-res (rewritten so that Debian's aapt v1 accepts it).
2. Runs aapt over src/main/res and the AAR resources: R.java for the app and each library package,
   and the resource apk that Robolectric reads (target/android/resources.ap_).
3. Compiles the library R classes with javac into target/classes; the app's R goes to target/generated-sources/r.
4. Copies src/main/java into target/src-filtered, less the files named in build/excluded.txt (staged build).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
CLASSES = os.path.join(T, "classes")
AARS = os.path.join(T, "aars")
AAR_RES = os.path.join(T, "aar-res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# AARs whose resources aapt v1 cannot read (places uses <font> items); the app uses only their model
# classes, which need no resources.
NO_RES = ("places-",)
ANDROID_ALL = glob.glob(os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))


def rewrite_values(text):
    text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]+\"", r'<attr name="\1"', text)
    text = re.sub(r"<attr format=\"[^\"]+\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"\s*<item name=\"android:lStar\">[^<]*</item>", "", text)
    text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"\s*<item name=\"lStar\">[^<]*</item>", "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def unpack_aars():
    stamp = os.path.join(T, "aars.stamp")
    names = sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []
    key = "\n".join(names)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(AAR_RES):
        return
    shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    macros = {}
    for name in names:
        with zipfile.ZipFile(os.path.join(AARS, name)) as z:
            for m in z.namelist():
                if m.startswith("res/values") and m.endswith(".xml"):
                    for k, v in re.findall(r"<macro name=\"([^\"]+)\">(.*?)</macro>", z.read(m).decode("utf-8"), re.S):
                        macros[k] = v.strip()
    services = {}
    for name in names:
        short = name[:-4]
        with zipfile.ZipFile(os.path.join(AARS, name)) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in z.namelist() else ""
            pkg = re.search(r'package="([^"]+)"', manifest)
            rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
            jars = [m for m in z.namelist() if m == "classes.jar" or (m.startswith("libs/") and m.endswith(".jar"))]
            for j in jars:
                path = os.path.join(T, "tmp.jar")
                with open(path, "wb") as f:
                    f.write(z.read(j))
                with zipfile.ZipFile(path) as cz:
                    for e in cz.namelist():
                        if e.endswith("/"):
                            continue
                        data = cz.read(e)
                        if e.startswith("META-INF/"):
                            if e.endswith(".kotlin_module"):
                                e = "META-INF/%s-%s" % (short, os.path.basename(e))
                            elif e.startswith("META-INF/services/"):
                                services.setdefault(e, []).append(data)
                                continue
                            else:
                                continue
                        out = os.path.join(CLASSES, e)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(data)
            res = [m for m in z.namelist() if m.startswith("res/") and not m.endswith("/")]
            if res and pkg and not name.startswith(NO_RES):
                for m in res:
                    folder = m.split("/")[1]
                    v = re.search(r"-v(\d+)", folder)
                    if v and int(v.group(1)) >= 30:
                        continue
                    data = z.read(m)
                    if m.endswith(".xml"):
                        text = data.decode("utf-8")
                        for k, val in macros.items():
                            text = text.replace("@macro/" + k, val)
                        if folder.startswith("values"):
                            text = rewrite_values(text)
                        else:
                            text = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", text)
                            if folder.startswith("layout"):
                                text = text.replace('"@id/', '"@+id/')
                        data = text.encode("utf-8")
                    out = os.path.join(AAR_RES, short, m)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(data)
                with open(os.path.join(AAR_RES, short, "package"), "w") as f:
                    f.write(pkg.group(1) if rtxt.strip() else "")
    for e, parts in services.items():
        out = os.path.join(CLASSES, e)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(b"\n".join(parts))
    with open(stamp, "w") as f:
        f.write(key)


def run_aapt():
    gen = os.path.join(T, "r-all")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, "android"), exist_ok=True)
    libs = sorted(d for d in os.listdir(AAR_RES)) if os.path.isdir(AAR_RES) else []
    pkgs = []
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(T, "android/resources.ap_"), "-S", os.path.join(BASE, "src/main/res")]
    for d in libs:
        cmd += ["-S", os.path.join(AAR_RES, d, "res")]
        p = open(os.path.join(AAR_RES, d, "package")).read().strip()
        if p and p not in pkgs and p != "com.pririnex.compass":
            pkgs.append(p)
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    if pkgs:
        cmd += ["--extra-packages", ":".join(pkgs)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    lib_sources, digest = [], hashlib.sha1()
    for path in sorted(glob.glob(os.path.join(gen, "**/R.java"), recursive=True)):
        text = open(path).read()
        if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                          r"\1 public static \2int ColorStateListItem_android_lStar=\3;", text)
            open(path, "w").write(text)
        if path.endswith("com/pririnex/compass/R.java"):
            out = os.path.join(T, "generated-sources/r/com/pririnex/compass")
            os.makedirs(out, exist_ok=True)
            shutil.copy(path, os.path.join(out, "R.java"))
        else:
            lib_sources.append(path)
            digest.update(text.encode())
    stamp = os.path.join(T, "lib-r.stamp")
    key = digest.hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    r = subprocess.run(["javac", "-nowarn", "--release", "17", "-d", CLASSES] + lib_sources, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-5000:] + r.stderr[-5000:])
        sys.exit("javac of library R classes failed")
    open(stamp, "w").write(key)


def filter_sources():
    src = os.path.join(BASE, "src/main/java")
    out = os.path.join(T, "src-filtered")
    excluded = set()
    for lst in glob.glob(os.path.join(BASE, "build/excluded*.txt")):
        for line in open(lst):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    wanted = {}
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel not in excluded:
                wanted[rel] = os.path.join(root, f)
    for root, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), out)
            if rel not in wanted:
                os.remove(os.path.join(root, f))
    for rel, path in wanted.items():
        dst = os.path.join(out, rel)
        data = open(path, "rb").read()
        if os.path.exists(dst) and open(dst, "rb").read() == data:
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "wb") as f:
            f.write(data)


if __name__ == "__main__":
    unpack_aars()
    run_aapt()
    filter_sources()
