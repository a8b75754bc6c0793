#!/usr/bin/env python3
"""Android steps of the Maven build (called by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that dependency:copy-dependencies put in target/aars: its classes.jar and libs/*.jar
   go into target/classes, its res/ into target/aar-res/<name>, rewritten into forms aapt v1 accepts.
2. Writes target/generated-res/values/public.xml from the project's R.java: every resource that
   src/main/res defines (and every id) is pinned to R.java's id. aapt v1 can't pin a type other than
   attr to 0x01, so R.java's anim lines carry type 0x02 (their entry numbers kept).
3. Links all resources with Debian's aapt into target/resources.ap_ and writes the libraries' R classes
   into target/generated-sources/r; the app's own R stays the checked-in one, and an id that differs
   from it fails the build.
4. Lays target/app-src: links to every file under src/main/java except those named in
   build/excluded-sources.txt (copies whose twin is built).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP = "com.evlalor.pettalk"
R_JAVA = os.path.join(ROOT, "src/main/java/com/evlalor/pettalk/R.java")
RES = os.path.join(ROOT, "src/main/res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Support-library names that some AARs (SmartRefreshLayout) were compiled against, and their AndroidX
# classes: rewritten in the class files, as the Android build's jetifier does.
JETIFY = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/NestedScrolling": "androidx/core/view/NestedScrolling",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
VALUE_TYPES = {"string", "color", "dimen", "style", "array", "bool", "integer", "id", "attr", "plurals"}


def unpack_aars():
    aars = os.path.join(T, "aars")
    classes = os.path.join(T, "classes")
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        out = os.path.join(T, "aar", base)
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            if not os.path.isdir(out):
                z.extractall(out)
        libs = os.path.join(out, "libs")
        jars = ["classes.jar"] + (["libs/" + j for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else [])
        for jar in jars:
            path = os.path.join(out, jar)
            if os.path.exists(path):
                with zipfile.ZipFile(path) as z:
                    for entry in z.namelist():
                        if entry.endswith(".kotlin_module") or (entry.endswith(".class") and not entry.startswith("META-INF/")):
                            data = z.read(entry)
                            if entry.endswith(".class") and b"android/support/" in data:
                                data = jetify(data)
                            os.makedirs(os.path.dirname(os.path.join(classes, entry)), exist_ok=True)
                            open(os.path.join(classes, entry), "wb").write(data)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(T, "aar-res", base)
            if not os.path.isdir(fixed):
                rewrite_res(res, fixed)
            res_dirs.append(fixed)
    return packages, res_dirs


def jetify(data):
    """Rewrites the JETIFY names in a class file's constant pool (its UTF-8 entries)."""
    out, pos = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY.items():
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
                    19: 2, 20: 2}[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out + data[pos:])


def dedupe_styleable(m):
    seen, parts = set(), []
    for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name not in seen:
            seen.add(name)
            parts.append(attr.group(0))
    return m.group(1) + "\n".join(parts) + m.group(3)


def rewrite_res(src, dst):
    """Copies a library's res/ with the rewrites aapt v1 needs (see ../shared notes)."""
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(folder, f), os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if rel.startswith("values"):
                text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
                text = re.sub(r'(<declare-styleable[^>]*[^/>]>)(.*?)(</declare-styleable>)', dedupe_styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def r_java_entries(path=R_JAVA):
    """(type, name) -> id of an R.java, decimal (the project's) or hex (aapt's)."""
    entries, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static int (\w+)\s*=\s*(0x[0-9a-f]+|-?\d+);", line)
        if m:
            entries[(kind, m.group(1))] = int(m.group(2), 0)
    return entries


def defined_resources():
    """(type, R field name) -> resource name, for everything src/main/res defines."""
    found = {}
    if not os.path.isdir(RES):
        return found
    for folder in sorted(os.listdir(RES)):
        kind = folder.split("-")[0]
        for f in sorted(os.listdir(os.path.join(RES, folder))):
            path = os.path.join(RES, folder, f)
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'<(\w+)\b([^>]*?)\bname="([^"]+)"', text):
                    tag, attrs, name = m.groups()
                    if tag == "item":
                        t = re.search(r'type="(\w+)"', attrs)
                        if not t:
                            continue
                        tag = t.group(1)
                    tag = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(tag, tag)
                    if tag in VALUE_TYPES:
                        found[(tag, name.replace(".", "_"))] = name
            else:
                name = f.split(".")[0]
                found[(kind, name)] = name
    return found


def write_public_xml(entries, defined):
    values = os.path.join(T, "generated-res", "values")
    os.makedirs(values, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, field), value in sorted(entries.items(), key=lambda e: e[1]):
        if kind == "id":
            lines.append(f'    <item type="id" name="{field}"/>')
            name = field
        elif (kind, field) in defined:
            name = defined[(kind, field)]
        else:
            continue
        lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    open(os.path.join(values, "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def link(packages, res_dirs, entries):
    gen = os.path.join(T, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", RES,
           "-S", os.path.join(T, "generated-res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
            "--extra-packages", ":".join(p for p in packages if p != APP)]
    subprocess.run(cmd, check=True)
    out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    app_r = os.path.join(gen, *APP.split("."), "R.java")
    linked = r_java_entries(app_r)
    wrong = [f"R.{k}.{n}: R.java {v:#x}, linked {linked[(k, n)]:#x}" for (k, n), v in entries.items()
             if (k, n) in linked and linked[(k, n)] != v]
    if wrong:
        sys.exit("resource ids differ from R.java:\n" + "\n".join(wrong))
    os.remove(app_r)
    shutil.copytree(gen, out)


def lay_sources():
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(T, "app-src")
    shutil.rmtree(out, ignore_errors=True)
    listed = os.path.join(ROOT, "build/excluded-sources.txt")
    excluded = {l.strip() for l in open(listed, encoding="utf-8") if l.strip() and not l.startswith("#")}
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(folder, f), os.path.join(out, rel))


def main():
    packages, res_dirs = unpack_aars()
    entries = r_java_entries()
    write_public_xml(entries, defined_resources())
    link(packages, res_dirs, entries)
    lay_sources()


if __name__ == "__main__":
    main()
